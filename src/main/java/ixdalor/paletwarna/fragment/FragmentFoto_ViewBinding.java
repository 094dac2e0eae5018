/*
 * Looks up each view that FragmentFoto uses in an inflated layout and stores it into that
 * fragment's fields, then sets those same fields back to null when unbind is called. The
 * constructor does every lookup at once, so each listed id must exist in the source hierarchy or
 * construction throws. unbind may run only once per instance. The fields fall into a photo group,
 * an analysis-result group and six named groups (Vibrant, DarkVibrant, LightVibrant, Muted,
 * MutedDark, MutedLight), each made of a container layout, a plain View and a TextView.
 */
package ixdalor.paletwarna.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixdalor.paletwarna.R;

/**
 * Implements the Unbinder contract, so the fragment can keep this object and release its views
 * through it later.
 */
public class FragmentFoto_ViewBinding implements Unbinder {
    /**
     * The only reference back to the fragment; null marks the binding as already released.
     */
    private FragmentFoto target;

    /**
     * source must be the root of the layout that declares all these ids. The first missing id or
     * wrongly typed view throws, and any fields assigned before it stay set on target.
     */
    public FragmentFoto_ViewBinding(FragmentFoto target, View source) {
        this.target = target;

        // findRequiredViewAsType checks that the view is present and casts it to the given class.
        // The quoted string is used only in the error message, so it should match the field name
        // for a readable failure.
        target.mLinearLayoutAmbilFoto = Utils.findRequiredViewAsType(source, R.id.layout_ambilfotoawal, "field 'mLinearLayoutAmbilFoto'", LinearLayout.class);
        target.mCardViewGambarAmbil = Utils.findRequiredViewAsType(source, R.id.cardview_gambarprev, "field 'mCardViewGambarAmbil'", CardView.class);
        target.mTextViewKetBelumDiambil = Utils.findRequiredViewAsType(source, R.id.teks_ket_fotobelumdiambil, "field 'mTextViewKetBelumDiambil'", TextView.class);
        target.mTextViewKetSudahDiambilOk = Utils.findRequiredViewAsType(source, R.id.teks_ket_fotosudahdiambil, "field 'mTextViewKetSudahDiambilOk'", TextView.class);
        target.mButtonTombolAmbilGambar = Utils.findRequiredViewAsType(source, R.id.tombol_ambilgambar, "field 'mButtonTombolAmbilGambar'", Button.class);

        target.mButtonTombolAnalisis = Utils.findRequiredViewAsType(source, R.id.tombol_analisismulai, "field 'mButtonTombolAnalisis'", Button.class);

        target.mImageViewGambarAmbil = Utils.findRequiredViewAsType(source, R.id.img_fotogambar, "field 'mImageViewGambarAmbil'", ImageView.class);

        target.mLinearLayoutHasilAnalisis = Utils.findRequiredViewAsType(source, R.id.layout_hasilanalisis, "field 'mLinearLayoutHasilAnalisis'", LinearLayout.class);
        target.mImageViewGambarAnalisis = Utils.findRequiredViewAsType(source, R.id.gambar_hasil_analisis, "field 'mImageViewGambarAnalisis'", ImageView.class);
        target.mTextViewNamaFoto = Utils.findRequiredViewAsType(source, R.id.teks_namafoto, "field 'mTextViewNamaFoto'", TextView.class);


        target.mLinearLayout_Vibrant = Utils.findRequiredViewAsType(source, R.id.layout_vibrant, "field 'mLinearLayout_Vibrant'", LinearLayout.class);
        // The mView_ fields use findRequiredView without a class, so any View at these ids is
        // accepted; only its presence is checked.
        target.mView_Vibrant = Utils.findRequiredView(source, R.id.view_vibrant, "field 'mView_Vibrant'");
        target.mTextView_Vibrant = Utils.findRequiredViewAsType(source, R.id.tekswarna_vibrant, "field 'mTextView_Vibrant'", TextView.class);

        target.mLinearLayout_DarkVibrant = Utils.findRequiredViewAsType(source, R.id.layout_darkvibrant, "field 'mLinearLayout_DarkVibrant'", LinearLayout.class);
        target.mView_DarkVibrant = Utils.findRequiredView(source, R.id.view_darkvibrant, "field 'mView_DarkVibrant'");
        target.mTextView_DarkVibrant = Utils.findRequiredViewAsType(source, R.id.tekswarna_darkvibrant, "field 'mTextView_DarkVibrant'", TextView.class);

        target.mLinearLayout_LightVibrant = Utils.findRequiredViewAsType(source, R.id.layout_lightvibrant, "field 'mLinearLayout_LightVibrant'", LinearLayout.class);
        target.mView_LightVibrant = Utils.findRequiredView(source, R.id.view_lightvibrant, "field 'mView_LightVibrant'");
        target.mTextView_LightVibrant = Utils.findRequiredViewAsType(source, R.id.tekswarna_lightvibrant, "field 'mTextView_LightVibrant'", TextView.class);

        target.mLinearLayout_Muted = Utils.findRequiredViewAsType(source, R.id.layout_muted, "field 'mLinearLayout_Muted'", LinearLayout.class);
        target.mView_Muted = Utils.findRequiredView(source, R.id.view_muted, "field 'mView_Muted'");
        target.mTextView_Muted = Utils.findRequiredViewAsType(source, R.id.tekswarna_muted, "field 'mTextView_Muted'", TextView.class);

        target.mLinearLayout_MutedDark = Utils.findRequiredViewAsType(source, R.id.layout_muted_dark, "field 'mLinearLayout_MutedDark'", LinearLayout.class);
        target.mView_MutedDark = Utils.findRequiredView(source, R.id.view_muted_dark, "field 'mView_MutedDark'");
        target.mTextView_MutedDark = Utils.findRequiredViewAsType(source, R.id.tekswarna_muted_dark, "field 'mTextView_MutedDark'", TextView.class);

        target.mLinearLayout_MutedLight = Utils.findRequiredViewAsType(source, R.id.layout_muted_light, "field 'mLinearLayout_MutedLight'", LinearLayout.class);
        target.mView_MutedLight = Utils.findRequiredView(source, R.id.view_muted_light, "field 'mView_MutedLight'");
        target.mTextView_MutedLight = Utils.findRequiredViewAsType(source, R.id.tekswarna_muted_light, "field 'mTextView_MutedLight'", TextView.class);

    }

    @Override
    public void unbind() {
        FragmentFoto target = this.target;
        // A second call throws instead of doing nothing, so callers must unbind exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes any repeat call fail at the check above.
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment no longer holds these
        // views after unbind. Code that touches these fields afterwards must expect null.
        target.mLinearLayoutAmbilFoto = null;
        target.mCardViewGambarAmbil = null;
        target.mTextViewKetBelumDiambil = null;
        target.mTextViewKetSudahDiambilOk = null;
        target.mButtonTombolAmbilGambar = null;

        target.mButtonTombolAnalisis = null;

        target.mImageViewGambarAmbil = null;

        target.mLinearLayoutHasilAnalisis = null;
        target.mImageViewGambarAnalisis = null;
        target.mTextViewNamaFoto = null;


        // These fields are cleared in the same order they were bound. A field added to the
        // constructor needs a matching line here.
        target.mLinearLayout_Vibrant = null;
        target.mView_Vibrant = null;
        target.mTextView_Vibrant = null;

        target.mLinearLayout_DarkVibrant = null;
        target.mView_DarkVibrant = null;
        target.mTextView_DarkVibrant = null;

        target.mLinearLayout_LightVibrant = null;
        target.mView_LightVibrant = null;
        target.mTextView_LightVibrant = null;

        target.mLinearLayout_Muted = null;
        target.mView_Muted = null;
        target.mTextView_Muted = null;

        target.mLinearLayout_MutedDark = null;
        target.mView_MutedDark = null;
        target.mTextView_MutedDark = null;

        target.mLinearLayout_MutedLight = null;
        target.mView_MutedLight = null;
        target.mTextView_MutedLight = null;
    }
}
