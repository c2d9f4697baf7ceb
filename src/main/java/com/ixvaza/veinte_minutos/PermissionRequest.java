package com.ixvaza.veinte_minutos;

//
// PermissionRequest - It contains the ID's to manage the requests of permission in run time
//
public class PermissionRequest {

    /**
     * Request code for runtime permission prompts. It must differ from other request codes handled
     * by the same component, or results get mixed up.
     */
    public static final int GET_ACCOUNTS = 1;
}
