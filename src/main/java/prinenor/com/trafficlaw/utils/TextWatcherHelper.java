/*
 * Implements all three TextWatcher callbacks as empty methods, so a subclass overrides only the
 * callback it needs and the others do nothing.
 */
package prinenor.com.trafficlaw.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，只需覆盖用到的方法
 */
public class TextWatcherHelper implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
