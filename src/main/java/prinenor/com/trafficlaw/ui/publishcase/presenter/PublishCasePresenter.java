/*
 * Declares an empty public class with no fields or methods.
 */
package prinenor.com.trafficlaw.ui.publishcase.presenter;

public class PublishCasePresenter {

}
