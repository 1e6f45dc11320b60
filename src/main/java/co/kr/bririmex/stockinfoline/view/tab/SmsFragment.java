/*
 * Shows a fixed layout with no data or listeners; refresh has an empty body, so calling it changes
 * nothing.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.kr.bririmex.stockinfoline.R;

public class SmsFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's root layout_ attributes are not applied.
        return inflater.inflate(R.layout.fragment_sms, null);
    }

    public void refresh() {

    }
}
