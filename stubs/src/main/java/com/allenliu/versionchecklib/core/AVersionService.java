/* Stand-in for AVersionService (com.allenliu.versionchecklib CheckVersionLib v1): the Service
 * base whose subclass is handed the version response. Nothing in the app starts it. */
package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AVersionService extends Service {

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
