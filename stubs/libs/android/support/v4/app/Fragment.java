// Stand-in for the old support library's Fragment (not served): arouter-api 1.5.2 and arouter-compiler name it.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle mArguments;

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public Bundle getArguments() {
        return mArguments;
    }
}
