/*
 * Builds the translate screen and sends every tap through one click handler, which tells the views
 * apart by id. The translate button reads the typed text and the source and target codes stored in
 * AppUtils, and sends them as a request on the app's shared Volley queue; the pieces of the answer
 * are joined into the result view. The field shown links that result to the bookmark star, so
 * showStar, the star tap and clearing the result all read it. The views, the store and the speech
 * engine are created in onCreateView and released in onDestroyView, so the handlers only work
 * between those two calls.
 */
package com.raltevo.alllanguages.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.JsonArrayRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltevo.alllanguages.AppController;
import com.raltevo.alllanguages.AppUtils;
import com.raltevo.alllanguages.LanguageActivity;
import com.raltevo.alllanguages.R;
import com.raltevo.alllanguages.TranslationEntry;
import com.raltevo.alllanguages.TranslationStore;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Locale;

/**
 * The translate screen: the typed text is sent with the stored source and target languages to the
 * translation service, and the answer shows below it, with buttons to speak, copy and clear
 * either side and to bookmark the translation.
 */
public class TranslateFragment extends Fragment implements View.OnClickListener {

    /**
     * ButterKnife fills these fields inside onCreateView. They are null before that call and are
     * released again in onDestroyView.
     */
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
    TranslationStore database;
    /**
     * The single engine behind both speak buttons. It is shut down in onDestroyView, and each new
     * view creates a new one.
     */
    TextToSpeech tts;

    /**
     * The translation on show, with its text and languages; null while none is.
     */
    TranslationEntry shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_translate, container, false);

        // Binding has to come before the loop below, because the loop reads the bound fields and a
        // null one would throw there.
        unbinder = ButterKnife.bind(this, root);

        database = new TranslationStore(getActivity());
        tts = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
        // All eleven views share this fragment as their listener, so a view added here also needs
        // its own case in onClick.
        for (View button : new View[]{fab_translate, speak, star, clear_source, source_copy, speak_out, clear_target, target_copy, exchange, source_parent, target_parent}) {
            button.setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The languages may have been chosen in LanguageActivity meanwhile.
        showLanguages();
    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.fab_translate:
                translate();
                break;
            case R.id.source_parent:
                // The FROM extra tells LanguageActivity which of the two stored languages the
                // chosen one replaces.
                startActivity(new Intent(getActivity(), LanguageActivity.class).putExtra("FROM", "SOURCE"));
                break;
            case R.id.target_parent:
                startActivity(new Intent(getActivity(), LanguageActivity.class).putExtra("FROM", "TARGET"));
                break;
            case R.id.exchange:
                // The old source is kept in a local before it is overwritten, so source en with
                // target fr becomes source fr with target en.
                String source = AppUtils.getSourceLanguage(getActivity());
                AppUtils.setSourceLanguage(getActivity(), AppUtils.getTargetLanguage(getActivity()));
                AppUtils.setTargetLanguage(getActivity(), source);
                showLanguages();
                break;
            case R.id.speak:
                // Each side is spoken with its own stored code: the typed text with the source
                // language, the result with the target language.
                speak(et_target.getText().toString(), AppUtils.getSourceLanguage(getActivity()));
                break;
            case R.id.speak_out:
                speak(tv_result.getText().toString(), AppUtils.getTargetLanguage(getActivity()));
                break;
            case R.id.source_copy:
                copy(et_target.getText().toString());
                break;
            case R.id.target_copy:
                copy(tv_result.getText().toString());
                break;
            case R.id.clear_source:
                // Clearing the typed text leaves the result and shown as they were.
                et_target.setText("");
                break;
            case R.id.clear_target:
                tv_result.setText("");
                // Dropping shown makes the star tap do nothing, and it makes showStar draw the
                // empty star without querying the store.
                shown = null;
                showStar();
                break;
            case R.id.star:
                // The bookmark is found and removed by its translated text, as in the lists.
                if (shown != null) {
                    if (database.isBookmarked(shown.translated)) {
                        database.removeBookmark(shown.translated);
                    } else {
                        database.addBookmark(shown.text, shown.translated, shown.source, shown.target);
                    }
                    showStar();
                }
                break;
        }
    }

    /**
     * Sends the typed text to the translation service, whose answer lists the translated pieces
     * first, each a row whose first string is that piece.
     */
    private void translate() {
        // The keyboard is hidden before the empty check, so it also closes when nothing is sent.
        AppUtils.hideKeyboard(getActivity());
        final TranslationEntry entry = new TranslationEntry();
        entry.text = et_target.getText().toString();
        entry.source = AppUtils.getSourceLanguage(getActivity());
        entry.target = AppUtils.getTargetLanguage(getActivity());
        // trim is used only for this check. Text such as "  hi " is still sent with its spaces,
        // while "   " shows the toast and sends no request.
        if (entry.text.trim().isEmpty()) {
            Toast.makeText(getActivity(), "Enter a text to translate", Toast.LENGTH_SHORT).show();
            return;
        }
        // appendQueryParameter percent-encodes each value, so spaces or & in the typed text do not
        // split the query.
        String url = Uri.parse(AppUtils.getTranslateUrl(getActivity())).buildUpon()
                .appendQueryParameter("client", "gtx")
                .appendQueryParameter("sl", entry.source)
                .appendQueryParameter("tl", entry.target)
                .appendQueryParameter("dt", "t")
                .appendQueryParameter("q", entry.text)
                .build().toString();
        // Volley delivers both callbacks on the main thread, so they can set the views directly.
        // The final entry is carried into the lambda.
        AppController.getInstance().requestQueue.add(new JsonArrayRequest(url, response -> {
            try {
                // For an answer whose first element holds the rows ["Bonjour ", ...] and ["monde",
                // ...], the loop joins them into "Bonjour monde".
                JSONArray pieces = response.getJSONArray(0);
                StringBuilder translated = new StringBuilder();
                for (int i = 0; i < pieces.length(); i++) {
                    translated.append(pieces.getJSONArray(i).getString(0));
                }
                entry.translated = translated.toString();
            } catch (JSONException e) {
                Toast.makeText(getActivity(), "Translation failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // shown is replaced only after a successful parse, so the star always acts on the last
            // translation that succeeded.
            shown = entry;
            tv_result.setText(entry.translated);
            showStar();
            // History and vibration are separate settings, and each one is checked on every
            // successful answer.
            if (AppUtils.isHistoryEnabled(getActivity())) {
                database.addHistory(entry);
            }
            if (AppUtils.isVibrateEnabled(getActivity())) {
                AppUtils.vibrate(getActivity());
            }
        }, error -> Toast.makeText(getActivity(), "Translation failed", Toast.LENGTH_SHORT).show()));
    }

    private void showLanguages() {
        source_lg.setText(languageName(AppUtils.getSourceLanguage(getActivity())));
        target_lg.setText(languageName(AppUtils.getTargetLanguage(getActivity())));
    }

    /**
     * "auto" is labelled as LanguageRecyclerAdapter labels it.
     */
    private static String languageName(String code) {
        // getDisplayLanguage names the language in the device's default locale, so on an English
        // device "fr" shows as "French".
        return code.equals("auto") ? "Auto Detect" : new Locale(code).getDisplayLanguage();
    }

    private void showStar() {
        // The star is filled only when a translation is on show and the store still holds its
        // translated text.
        boolean bookmarked = shown != null && database.isBookmarked(shown.translated);
        star.setImageResource(bookmarked ? R.drawable.ic_star_black_24dp : R.drawable.ic_star_border_black_24dp);
        star.setColorFilter(ContextCompat.getColor(getActivity(), bookmarked ? R.color.tint : R.color.grey), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Checked for missing data and unsupported languages, as the lists do.
     */
    private void speak(String text, String language) {
        int result = tts.setLanguage(new Locale(language));
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Toast.makeText(getActivity(), "This Language is not supported", Toast.LENGTH_SHORT).show();
        } else {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label. The whole string is copied, even when it is empty.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(getActivity(), "Copied", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Shutting the engine down here releases it together with the view, since the next
        // onCreateView creates another one.
        unbinder.unbind();
        tts.shutdown();
        super.onDestroyView();
    }
}
