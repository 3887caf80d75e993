// Stand-in for the ads library's banner view. The ad service is not rebuilt: the view shows a
// plain placeholder, and a load answers as an ad service that cannot be reached would.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    // Loads the request.
    public void a(f request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NETWORK_ERROR);
        }
    }
}
