package com.raltevo.alllanguages.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltevo.alllanguages.R;

/**
 * The translate screen: the typed text, the chosen languages and the translation.
 */
public class TranslateFragment extends Fragment {

    @BindView(R.id.fab_translate)
    FloatingActionButton fab_translate;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.speak)
    ImageView speak;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.clear_source)
    ImageView clear_source;
    @BindView(R.id.source_copy)
    ImageView source_copy;
    @BindView(R.id.speak_out)
    ImageView speak_out;
    @BindView(R.id.clear_target)
    ImageView clear_target;
    @BindView(R.id.target_copy)
    ImageView target_copy;
    @BindView(R.id.et_target)
    EditText et_target;
    @BindView(R.id.exchange)
    ImageView exchange;
    @BindView(R.id.source_lg)
    TextView source_lg;
    @BindView(R.id.target_lg)
    TextView target_lg;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;
    @BindView(R.id.source_parent)
    LinearLayout source_parent;
    @BindView(R.id.target_parent)
    LinearLayout target_parent;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_translate, container, false);

        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}
