/*
 * Static holder for the Tag Manager ContainerHolder. The application's container-load callback
 * stores it there, and any code can read it afterwards; it is null until that callback runs.
 */
package com.ixvaza.veinte_minutos;

import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {

    private static ContainerHolder containerHolder;

    private ContainerHolderSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(
            ContainerHolder holder) {
        containerHolder = holder;
    }
}
