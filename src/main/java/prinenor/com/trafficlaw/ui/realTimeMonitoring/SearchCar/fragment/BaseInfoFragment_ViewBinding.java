/*
 * Binds the fragment's layout views to fields on the target fragment with ButterKnife, and sends
 * taps on the two RelativeLayout headers to the fragment's onViewClicked. The constructor does
 * every lookup against the given source view. unbind reverses this: it nulls each target field,
 * detaches both click listeners and drops the target, so a binding can be cleared only once.
 */
package prinenor.com.trafficlaw.ui.realTimeMonitoring.SearchCar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prinenor.com.trafficlaw.R;

public class BaseInfoFragment_ViewBinding<T extends BaseInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this view's click listener after the fragment's own field has been
   * nulled.
   */
  private View newOutSoilSiteView;

  private View companyInformationView;

  /**
   * Each required lookup throws an exception naming the quoted field if its id is missing from
   * source, so the layout must contain all fourteen ids.
   */
  @UiThread
  public BaseInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgNewOutSoilSite = Utils.findRequiredViewAsType(source, R.id.img_new_out_soil_site, "field 'imgNewOutSoilSite'", ImageView.class);
    View view;
    // The same view is looked up once and used three ways: cast into the fragment field, saved
    // here for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.new_out_soil_site, "field 'newOutSoilSite' and method 'onViewClicked'");
    target.newOutSoilSite = Utils.castView(view, R.id.new_out_soil_site, "field 'newOutSoilSite'", RelativeLayout.class);
    newOutSoilSiteView = view;
    // Both clickable headers share one fragment handler, which tells them apart by the view passed
    // in; the debouncing listener suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
    target.outSoilTime = Utils.findRequiredViewAsType(source, R.id.out_soil_time, "field 'outSoilTime'", TextView.class);
    target.siteLocation = Utils.findRequiredViewAsType(source, R.id.site_location, "field 'siteLocation'", TextView.class);
    target.imgCompanyInformation = Utils.findRequiredViewAsType(source, R.id.img_company_information, "field 'imgCompanyInformation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.company_information, "field 'companyInformation' and method 'onViewClicked'");
    target.companyInformation = Utils.castView(view, R.id.company_information, "field 'companyInformation'", RelativeLayout.class);
    companyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.belongCompany = Utils.findRequiredViewAsType(source, R.id.belong_company, "field 'belongCompany'", TextView.class);
    target.corporateRepresentative = Utils.findRequiredViewAsType(source, R.id.corporate_representative, "field 'corporateRepresentative'", TextView.class);
    target.connectPhone = Utils.findRequiredViewAsType(source, R.id.connect_phone, "field 'connectPhone'", TextView.class);
    target.companyLocation = Utils.findRequiredViewAsType(source, R.id.company_location, "field 'companyLocation'", TextView.class);
    target.newOutSoilSiteLl = Utils.findRequiredViewAsType(source, R.id.new_out_soil_site_ll, "field 'newOutSoilSiteLl'", LinearLayout.class);
    target.companyInformationLl = Utils.findRequiredViewAsType(source, R.id.company_information_ll, "field 'companyInformationLl'", LinearLayout.class);
  }

  /**
   * The target is checked first, so a second call throws instead of touching views that were
   * already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.imgNewOutSoilSite = null;
    target.newOutSoilSite = null;
    target.siteName = null;
    target.outSoilTime = null;
    target.siteLocation = null;
    target.imgCompanyInformation = null;
    target.companyInformation = null;
    target.belongCompany = null;
    target.corporateRepresentative = null;
    target.connectPhone = null;
    target.companyLocation = null;
    target.newOutSoilSiteLl = null;
    target.companyInformationLl = null;

    // Listeners are removed through the saved views, because the matching fragment fields were
    // already set to null above.
    newOutSoilSiteView.setOnClickListener(null);
    newOutSoilSiteView = null;
    companyInformationView.setOnClickListener(null);
    companyInformationView = null;

    this.target = null;
  }
}
