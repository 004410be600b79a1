package com.cyretro.sdk;

import com.peldevel.L206jth4j;

import org.json.JSONObject;

public class AdjustSessionFailure {

    /**
     * Public mutable fields; willRetry starts false and the others start null.
     */
    public String  adid;
    public String  message;
    public String  timestamp;
    public boolean willRetry;
    public JSONObject jsonResponse;

    @Override
    public native

    String toString();

    static {
        L206jth4j.f8qa7eqp3c0kgk9classes2EgjK(22);
    }
}
