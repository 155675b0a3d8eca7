/*
 * Declares nine read-only accessors, two returning int and seven returning String, for
 * implementing classes to supply.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

public interface CaseInfoUniversal {

    String getFour();

    int getSeven();

    int getTwo();

    String getNight();

    String getThree();

    String getSix();

    String getFive();

    String getEight();

    String getOne();
}
