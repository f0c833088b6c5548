// Stand-in for Google Mobile Ads' internal search-ad request parameters: the query, publisher id, app version
// and extra parameters that the ad page URL carries.
package ads;

import java.util.TreeMap;

public class AdRequestParams {
    public Object query;
    public Object pubId;
    public Object appVersion;
    public TreeMap extras = new TreeMap();
}
