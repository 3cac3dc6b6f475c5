/*
 * A ResultReceiver delivering results on the given Handler, adding nothing else.
 */
package com.br.ellenia.Helpers;

import android.os.Handler;
import android.os.ResultReceiver;

public class ServiceResultReceiver extends ResultReceiver {

    public ServiceResultReceiver(Handler handler) {
        super(handler);
    }
}
