package com.cynovia.reader.network;

import com.cynovia.reader.settings.AppSettings;

/**
 * Gives the address that queued uploads are posted to.
 */
public class RequestClient {
    private RequestPolicy policy;

    public RequestClient(RequestPolicy policy) {
        this.policy = policy;
    }

    public String getEndpoint() {
        return AppSettings.getInstance().getServerUrl() + "activate";
    }
}
