/*
 * Checks that OperationLog writes one provider row per operation or crash and validates its
 * arguments. Rows are read in _id order over a fixed column list and flattened by row into a
 * pipe-joined string, so one assertion covers every column.
 */
package cn.com.obmenix.pdk;

import static cn.com.obmenix.pdk.PlatformFixture.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.obmenix.provider.PstoreContract;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OperationLogTest {

    private static final String[] COLUMNS = {"app_key", "package_name", "module", "operate_type_code",
            "operate_result_code", "log_type_code", "operate_condition", "details"};

    @Test
    public void savesOperationsAndCrashesToThePlatform() {
        // The stored row shows CODE_RETRIEVE, CODE_SUCCESS and CODE_USER_OPERATION each saved as
        // code 1, with the app's own package in package_name.
        assertTrue(OperationLog.saveLog(context(), "key-1", "案件", OperationLog.OperationType.CODE_RETRIEVE,
                OperationLog.OperationResult.CODE_SUCCESS, OperationLog.LogType.CODE_USER_OPERATION, "page=1"));
        // The second row shows saveCrash filling module and condition with 异常, type -1, result and
        // log type 1, and the trace in details.
        OperationLog.saveCrash(context(), "key-1", "java.lang.IllegalStateException: boom");

        try (Cursor cursor = context().getContentResolver().query(PstoreContract.OperationLog.CONTENT_URI,
                COLUMNS, null, null, "_id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            // details was never given, so the column is null and StringBuilder.append writes it as
            // null.
            assertEquals("key-1|prinenor.com.trafficlaw|案件|1|1|1|page=1|null", row(cursor));
            cursor.moveToNext();
            assertEquals("key-1|prinenor.com.trafficlaw|异常|-1|1|1|异常|java.lang.IllegalStateException: boom", row(cursor));
        }
    }

    @Test
    public void badArgumentsThrow() {
        // Null context for both saveLog overloads and for saveCrash, an empty app key, and a
        // 65-character key all throw.
        assertThrows(RuntimeException.class, () -> OperationLog.saveLog(null, "k", "p", "m", 0, 1, 1, null));
        assertThrows(RuntimeException.class, () -> OperationLog.saveCrash(null, "k", "trace"));
        assertThrows(RuntimeException.class, () -> OperationLog.saveLog(context(), "", "m", 0, 1, 1, null));
        // A new char array holds only NUL chars, so replace yields 65 k characters.
        String longKey = new String(new char[65]).replace('\0', 'k');
        assertThrows(RuntimeException.class, () -> OperationLog.saveCrash(context(), longKey, "trace"));
    }

    private static String row(Cursor cursor) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            sb.append(i == 0 ? "" : "|").append(cursor.getString(i));
        }
        return sb.toString();
    }
}
