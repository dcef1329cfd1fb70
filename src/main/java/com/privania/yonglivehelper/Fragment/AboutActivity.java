/*
 * A Fragment that inflates the about layout and fills its version label with the installed
 * package's versionName, prefixed with the Chinese word for version.
 */
package com.privania.yonglivehelper.Fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privania.yonglivehelper.R;

/**
 * The settings tab: the app's name and version.
 */
public class AboutActivity extends Fragment {

    public AboutActivity() {
    }

    /**
     * The context argument is ignored; the fragment uses getContext() once attached.
     */
    public AboutActivity(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        TextView version = view.findViewById(R.id.id_version);
        try {
            // getContext() gives the host's context here because onCreateView runs only while the
            // fragment is attached.
            version.setText("版本 " + getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label keeps the text it had and only the stack
            // trace is printed.
            e.printStackTrace();
        }
        return view;
    }
}
