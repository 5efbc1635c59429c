// Stand-in for the OneSignal push service (com.onesignal:OneSignal is not served here):
// init() logs the settings and subscribes nothing.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    /**
     * The context is dropped in this stub, unlike OneSignal, whose builder keeps it for init.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribe;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        public void init() {
            Log.i("OneSignal", "no push service here: in focus " + displayOption
                    + ", unsubscribe when disabled " + unsubscribe);
        }
    }
}
