/*
 * A list of GpsData reports whose element type is fixed in its superclass, adding no members.
 */
package prinenor.com.trafficlaw.data.network.model.responseEntity;

import java.util.ArrayList;

public class GpsDataList extends ArrayList<GpsData> {
}
