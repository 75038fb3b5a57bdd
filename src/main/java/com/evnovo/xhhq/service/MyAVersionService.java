/*
 * Version-check service whose onResponses callback discards every response it receives.
 */
package com.evnovo.xhhq.service;

import com.allenliu.versionchecklib.core.AVersionService;

public class MyAVersionService extends AVersionService {
    @Override
    public void onResponses(AVersionService service, String response) {
    }


}
