package com.ixvaza.veinte_minutos;

import com.google.android.gms.tagmanager.b;

/**
 * Process-wide static holder; getContainerHolder returns null until setContainerHolder has been
 * called.
 */
public class ContainerHolderSingleton {

    private static b containerHolder;

    private ContainerHolderSingleton() {
    }

    public static b getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(
            b holder) {
        containerHolder = holder;
    }
}
