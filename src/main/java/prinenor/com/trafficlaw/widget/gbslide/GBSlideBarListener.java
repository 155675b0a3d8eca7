/*
 * Callback carrying the index of the stop the user picked.
 */
package prinenor.com.trafficlaw.widget.gbslide;

/**
 * 用户在 GBSlideBar 上选定一档时回调.
 */
public interface GBSlideBarListener {

    void onPositionSelected(int position);
}
