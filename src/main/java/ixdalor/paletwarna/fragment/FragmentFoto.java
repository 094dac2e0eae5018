/*
 * Fragment that lets the user pick a gallery image, extracts its colour palette off the main
 * thread and shows the six named swatch colours. The flow is pickImage, which checks storage
 * permissions through EasyPermissions, then openGallery, then onActivityResult, which stores
 * photoPath and photoName and shows a preview. startAnalysis then opens a progress dialog and runs
 * decode, palette and PaletSet steps on a computation thread. The result reaches the UI through
 * PaletRepository's current palet, which showResult reads, and outcomes go out as AnalysisEvent
 * and ImageEvent on EventBus. Rx subscriptions live in a CompositeDisposable recreated in
 * onCreateView and onStart and disposed in onStop and onDestroyView.
 */
package ixdalor.paletwarna.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.firebase.crash.FirebaseCrash;

import ixdalor.paletwarna.R;
import ixdalor.paletwarna.aktivitas.HalamanUtama;
import ixdalor.paletwarna.analyzer.PaletteAnalyzer;
import ixdalor.paletwarna.event.AnalysisEvent;
import ixdalor.paletwarna.event.ImageEvent;
import ixdalor.paletwarna.model.PaletRepository;
import ixdalor.paletwarna.model.PaletSet;
import ixdalor.paletwarna.util.FilePathResolver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Ambil foto.
 */
public class FragmentFoto extends Fragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.teks_ket_fotobelumdiambil)
    TextView mTextViewKetBelumDiambil; // keterangan gambar belum diambil
    @BindView(R.id.teks_ket_fotosudahdiambil)
    TextView mTextViewKetSudahDiambilOk; // keterangan untuk memulai analisis
    @BindView(R.id.img_fotogambar)
    ImageView mImageViewGambarAmbil; // gambar ambil
    @BindView(R.id.cardview_gambarprev)
    CardView mCardViewGambarAmbil; // kartu gambar untuk ambil
    @BindView(R.id.tombol_ambilgambar)
    Button mButtonTombolAmbilGambar; // tombol ambil foto dari galeri
    @BindView(R.id.tombol_analisismulai)
    Button mButtonTombolAnalisis; // tombol mulai analisis
    @BindView(R.id.layout_ambilfotoawal)
    LinearLayout mLinearLayoutAmbilFoto; // sub-screen bagian pertama untuk memulai analisis
    @BindView(R.id.layout_hasilanalisis)
    LinearLayout mLinearLayoutHasilAnalisis; // sub-screen bagian kedua setelah selesai analisis dan siap tampil nama warna
    @BindView(R.id.tekswarna_vibrant)
    TextView mTextView_Vibrant; // nama warna vibrant biasa
    @BindView(R.id.tekswarna_darkvibrant)
    TextView mTextView_DarkVibrant; // nama warna vibrant gelap
    @BindView(R.id.tekswarna_lightvibrant)
    TextView mTextView_LightVibrant; // nama warna vibrant terang
    @BindView(R.id.tekswarna_muted)
    TextView mTextView_Muted; // nama warna muted biasa
    @BindView(R.id.tekswarna_muted_dark)
    TextView mTextView_MutedDark; // nama warna muted gelap
    @BindView(R.id.tekswarna_muted_light)
    TextView mTextView_MutedLight; // nama warna muted terang
    /**
     * Colour sample views whose background showResult sets to each named swatch's RGB; the
     * matching layout_* rows below are hidden when that swatch is missing.
     */
    @BindView(R.id.view_vibrant)
    View mView_Vibrant;
    @BindView(R.id.view_darkvibrant)
    View mView_DarkVibrant;
    @BindView(R.id.view_lightvibrant)
    View mView_LightVibrant;
    @BindView(R.id.view_muted)
    View mView_Muted;
    @BindView(R.id.view_muted_dark)
    View mView_MutedDark;
    @BindView(R.id.view_muted_light)
    View mView_MutedLight;
    @BindView(R.id.teks_namafoto)
    TextView mTextViewNamaFoto; // keterangan nama file
    @BindView(R.id.gambar_hasil_analisis)
    ImageView mImageViewGambarAnalisis;
    @BindView(R.id.layout_vibrant)
    LinearLayout mLinearLayout_Vibrant;
    @BindView(R.id.layout_darkvibrant)
    LinearLayout mLinearLayout_DarkVibrant;
    @BindView(R.id.layout_lightvibrant)
    LinearLayout mLinearLayout_LightVibrant;
    @BindView(R.id.layout_muted)
    LinearLayout mLinearLayout_Muted;
    @BindView(R.id.layout_muted_dark)
    LinearLayout mLinearLayout_MutedDark;
    @BindView(R.id.layout_muted_light)
    LinearLayout mLinearLayout_MutedLight;

    // pengikat view
    private Unbinder unbinder;
    // tenteng-tenteng
    private CompositeDisposable disposables;
    // paletter
    private PaletteAnalyzer paletteAnalyzer;
    // lapakmu
    private HalamanUtama mainActivity;
    // dengarken kalau-kalau tombolmu diklik
    private View.OnClickListener clickListener;
    // butuh permisimu
    private boolean hasPermission = false;
    // flag permisimu
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    // dialog progress analisis
    private ProgressDialog progressDialog;
    // tutup dialog progress
    private Runnable dismissProgressTask;
    // alamat gambarmu
    private String photoPath = "";
    // namamu
    private String photoName = "Gambar Galeri";

    /**
     * Konstruktor kosong.
     */
    public FragmentFoto() {

    }

    /**
     * Sebarkan event ke semesta bahwa analisis berhasil atau gagal.
     * @param state status analisis
     */
    private void postAnalysisEvent (int state) {
        // Posts on the default EventBus instance, reaching any subscriber registered for
        // AnalysisEvent; states used in this class are 30 after a shown result and 31 on failure.
        AnalysisEvent analysisEvent = new AnalysisEvent();
        analysisEvent.setState(state);
        EventBus.getDefault().post(analysisEvent);
    }

    /**
     * Sebarkan event ke semesta bahwa gambar berhasil diambil atau gagal.
     * @param state status pengambilan gambar
     */
    private void postImageEvent (int state) {
        // Same pattern for ImageEvent; 31 is also posted when a picked file path cannot be
        // resolved.
        ImageEvent imageEvent = new ImageEvent();
        imageEvent.setState(state);
        EventBus.getDefault().post(imageEvent);
    }

    /**
     * Listener kalau-kalau ada tombol yang diklik.
     */
    private void createListeners() {
        // One listener serves both buttons and dispatches on view ID; onViewCreated attaches it,
        // so it must exist by then, which calling this from onCreateView ensures.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tombol_ambilgambar:
                        pickImage();
                        break;
                    case R.id.tombol_analisismulai:
                        startAnalysis();
                        break;
                    default:
                        break;
                }
            }
        };
        // Dismisses whatever dialog progressDialog holds when it runs; it is only scheduled from
        // analysis callbacks, after showProgress has set the field.
        dismissProgressTask = new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        };
    }

    /**
     * Buka galeri.
     */
    private void openGallery () {
        // pickImage sets this flag to true immediately before calling here.
        if (hasPermission) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // 11 is the request code matched in onActivityResult; CATEGORY_OPENABLE limits the
            // picker to images that can be opened as a stream.
            startActivityForResult(intent, 11);
        } else {
            Toast.makeText(getActivity(),R.string.teks_permisi_eksternal_rasional, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mulai analisis.
     */
    private void startAnalysis() {
        // A path of 3 or fewer characters, including the initial empty string and the reset after
        // a failed pick, means no image is ready, so no analysis starts.
        if (photoPath.length()>3) {
            showProgress();
            runAnalysisPipeline();
        } else {
            Toast.makeText(getActivity(), R.string.toast_gambargagalambil, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pipa analisis.
     */
    private void runAnalysisPipeline() {
        // just() captures photoPath's current value and the maps run in order on the scheduler
        // chosen by subscribeOn below; RxJava 2 rejects a null from any map, so a null step ends
        // the chain in onError.
        Observable<PaletSet> observable =
                Observable.just(photoPath)
                        .map(new Function<String, Bitmap>() {
                            @Override
                            public Bitmap apply(@NonNull String path) {
                                // Reads the photoPath field at run time; decodeBitmap returns null
                                // for a missing or undecodable file.
                                return paletteAnalyzer.decodeBitmap(photoPath);
                            }
                        })
                        .map(new Function<Bitmap, Palette>() {
                            @Override
                            public Palette apply(@NonNull Bitmap bitmap) {
                                return paletteAnalyzer.generatePalette(bitmap);
                            }
                        })
                        .map(new Function<Palette, PaletSet>() {
                            @Override
                            public PaletSet apply(@NonNull Palette palette) {
                                // Besides returning the set, analyzePalette stores it in
                                // PaletRepository, which showResult reads back.
                                return paletteAnalyzer.analyzePalette(photoName,photoPath,palette);
                            }
                        });
        // langganan pipa
        disposables.add(
                observable
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<PaletSet>() {
                        @Override
                        public void onNext(PaletSet value) {
                            onPaletReady(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failure path clears the shared palet so no stale result remains,
                            // reports the error, posts 31 on both event types, returns to an empty
                            // pick screen and closes the dialog after the delay.
                            e.printStackTrace();
                            FirebaseCrash.report(e);
                            PaletRepository.getInstance().setCurrentPalet(null);
                            Toast.makeText(getActivity(), R.string.toast_gambargagalanalisis, Toast.LENGTH_SHORT).show();
                            postAnalysisEvent(31);
                            postImageEvent(31);
                            showPickScreen();
                            scheduleProgressDismiss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    })
        );
    }

    /**
     * Gambar sudah diolah.
     * @param paletSet set warna
     */
    private void onPaletReady(PaletSet paletSet) {
        // The value is only tested for null here; showResult then reads the same set from
        // PaletRepository.
        if (paletSet!=null) {
            showResult();
        } else {
            // A null set resets like onError but posts only an ImageEvent with 31.
            PaletRepository.getInstance().setCurrentPalet(null);
            Toast.makeText(getActivity(), R.string.toast_gambargagalanalisis, Toast.LENGTH_SHORT).show();
            showPickScreen();
            scheduleProgressDismiss();
            postImageEvent(31);
        }
    }

    /**
     * Tampilkan hasil analisis.
     */
    private void showResult() {
        // Reads the repository rather than a parameter, so it shows whatever analysis was stored
        // last; with no stored set the failure branch at the end runs.
        PaletSet paletSet = PaletRepository.getInstance().getCurrentPalet();
        if (paletSet!=null) {
            String vibrant;
            String darkVibrant;
            String lightVibrant;
            String muted;
            String darkMuted;
            String lightMuted;
            // This local photoPath shadows the field, so the image shown here comes from the
            // stored set's source rather than the last pick.
            String photoPath = "";
            int vibrantRgb = 0;
            int darkVibrantRgb = 0;
            int lightVibrantRgb = 0;
            int mutedRgb = 0;
            int darkMutedRgb = 0;
            int lightMutedRgb = 0;

            showResultScreen();
            photoPath = paletSet.getSource();
            // Glide loads the file asynchronously and shows the no-image drawable while loading
            // and when loading fails.
            Glide.with(this)
                    .load(new File(photoPath))
                    .placeholder(R.drawable.nogambardetil)
                    .error(R.drawable.nogambardetil)
                    .into(mImageViewGambarAnalisis);
            String photoName = paletSet.getTitle();
            mTextViewNamaFoto.setText(photoName);
            vibrant = paletSet.getVibrantHex();
            darkVibrant = paletSet.getDarkVibrantHex();
            lightVibrant = paletSet.getLightVibrantHex();
            muted = paletSet.getMutedHex();
            darkMuted = paletSet.getDarkMutedHex();
            lightMuted = paletSet.getLightMutedHex();
            vibrantRgb = paletSet.getVibrantColor();
            darkVibrantRgb = paletSet.getDarkVibrantColor();
            lightVibrantRgb = paletSet.getLightVibrantColor();
            mutedRgb = paletSet.getMutedColor();
            darkMutedRgb = paletSet.getDarkMutedColor();
            lightMutedRgb = paletSet.getLightMutedColor();
            // Hex strings are "#RRGGBB" (7 characters) when the swatch exists and empty otherwise,
            // so "#336699" fills and shows the row while "" hides it; the same test repeats for
            // the other five swatches.
            if (vibrant.length()>1) {
                mTextView_Vibrant.setText(vibrant);
                mView_Vibrant.setBackgroundColor(vibrantRgb);
                mLinearLayout_Vibrant.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout_Vibrant.setVisibility(View.GONE);
            }
            if (darkVibrant.length()>1) {
                mTextView_DarkVibrant.setText(darkVibrant);
                mView_DarkVibrant.setBackgroundColor(darkVibrantRgb);
                mLinearLayout_DarkVibrant.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout_DarkVibrant.setVisibility(View.GONE);
            }
            if (lightVibrant.length()>1) {
                mTextView_LightVibrant.setText(lightVibrant);
                mView_LightVibrant.setBackgroundColor(lightVibrantRgb);
                mLinearLayout_LightVibrant.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout_LightVibrant.setVisibility(View.GONE);
            }
            if (muted.length()>1) {
                mTextView_Muted.setText(muted);
                mView_Muted.setBackgroundColor(mutedRgb);
                mLinearLayout_Muted.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout_Muted.setVisibility(View.GONE);
            }
            if (darkMuted.length()>1) {
                mTextView_MutedDark.setText(darkMuted);
                mView_MutedDark.setBackgroundColor(darkMutedRgb);
                mLinearLayout_MutedDark.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout_MutedDark.setVisibility(View.GONE);
            }
            if (lightMuted.length()>1) {
                mTextView_MutedLight.setText(lightMuted);
                mView_MutedLight.setBackgroundColor(lightMutedRgb);
                mLinearLayout_MutedLight.setVisibility(View.VISIBLE);
            } else {
                mLinearLayout_MutedLight.setVisibility(View.GONE);
            }
            // Success posts 30 on both event types, and the dialog closes one second later.
            postAnalysisEvent(30);
            postImageEvent(30);
            scheduleProgressDismiss();
        } else {
            // Without a stored set the pick views are cleared, 31 is posted on both events and the
            // dialog closes; resetToEmpty does not switch layouts.
            PaletRepository.getInstance().setCurrentPalet(null);
            Toast.makeText(getActivity(), R.string.toast_gambargagalanalisis, Toast.LENGTH_SHORT).show();
            postAnalysisEvent(31);
            resetToEmpty();
            scheduleProgressDismiss();
            postImageEvent(31);
        }
    }

    /**
     * Tumpahkan progress analisis.
     */
    private void showProgress () {
        // A new dialog is created per analysis; because it is not cancelable it closes only
        // through scheduleProgressDismiss or onStop.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Mengolah gambar...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Tutup dialog progress analisis setelah 1 detik.
     */
    private void scheduleProgressDismiss() {
        // The no-argument Handler binds to the calling thread's Looper; callers run on the main
        // thread through observeOn, so dismissal happens there after 1000 ms.
        Handler mainHandler = new Handler();
        mainHandler.postDelayed(dismissProgressTask, 1000L);
    }

    /**
     * Ambil gambar dari galeri.
     */
    public void pickImage () {
        // If both storage permissions are held the gallery opens at once; otherwise
        // EasyPermissions shows the rationale and requests them with code 10, and the answer comes
        // back through onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            hasPermission = true;
            openGallery();
        } else {
            hasPermission = false;
            EasyPermissions.requestPermissions(
                    this, getResources().getString(R.string.teks_permisi_eksternal_rasional),
                    10, permissions);
        }
    }

    /**
     * Kembalikan tampilan ke awal (belum ada gambar diambil).
     */
    public void resetToEmpty() {
        // Loading the placeholder replaces any previous preview before the view is hidden, and
        // hiding the analysis button keeps startAnalysis from being triggered in this state.
        Glide.with(this).load(R.drawable.nogambardetil).into(mImageViewGambarAmbil);
        mImageViewGambarAmbil.setVisibility(View.GONE);
        mCardViewGambarAmbil.setVisibility(View.GONE);
        mTextViewKetBelumDiambil.setVisibility(View.VISIBLE);
        mTextViewKetSudahDiambilOk.setVisibility(View.GONE);
        mButtonTombolAnalisis.setVisibility(View.GONE);
    }

    /**
     * Tampilkan gambar yang baru saja diambil.
     */
    public void showPickedImage () {
        try {
            // The catch lets the visibility changes below still run if Glide throws; load failures
            // themselves show the error drawable.
            Glide.with(this)
                    .load(new File(photoPath))
                    .placeholder(R.drawable.nogambardetil)
                    .error(R.drawable.nogambardetil).into(mImageViewGambarAmbil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tampilan lain
        mImageViewGambarAmbil.setVisibility(View.VISIBLE);
        mCardViewGambarAmbil.setVisibility(View.VISIBLE);
        mTextViewKetBelumDiambil.setVisibility(View.GONE);
        mTextViewKetSudahDiambilOk.setVisibility(View.VISIBLE);
        mButtonTombolAnalisis.setVisibility(View.VISIBLE);
    }

    /**
     * Tampilkan layout pertama untuk mengambil gambar.
     */
    public void showPickScreen () {
        // Switches to the first layout and clears the preview; used at start-up and after a failed
        // analysis.
        mLinearLayoutAmbilFoto.setVisibility(View.VISIBLE);
        mLinearLayoutHasilAnalisis.setVisibility(View.GONE);
        resetToEmpty();
    }

    /**
     * Tampilkan layout kedua setelah selesai memperoleh analisis.
     */
    public void showResultScreen () {
        // Only swaps layout visibility; showResult fills in the values.
        mLinearLayoutAmbilFoto.setVisibility(View.GONE);
        mLinearLayoutHasilAnalisis.setVisibility(View.VISIBLE);
    }

    /**
     * Hasil pengambilan gambar.
     * @param requestCode kode permintaan
     * @param resultCode kode balasan
     * @param intent intent data balasan
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick leaves photoPath and the screen unchanged.
        if (resultCode==Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    // FilePathResolver turns this content URI into a file-system path, which the
                    // checks below allow to be null.
                    Uri pathUri = intent.getData();
                    // alamat file
                    photoPath = FilePathResolver.resolvePath(getActivity(), pathUri);
                    // nama file
                    try {
                        // new File(null) throws NullPointerException, which the catch turns into
                        // the fallback name.
                        File photoFile = new File(photoPath);
                        photoName = photoFile.getName();
                    } catch (Exception e) {
                        e.printStackTrace();
                        photoName = "Gambar dari Galeri";
                    }
                    // As in startAnalysis, more than 3 characters counts as a usable path; on
                    // failure the path is cleared so startAnalysis refuses to run.
                    if (photoPath!=null && photoPath.length()>3) {
                        mainActivity.selectFirstPage(); // pilih halaman gambar ambil lagi
                        showPickedImage();
                    } else {
                        Toast.makeText(getActivity(),R.string.toast_gambargagalambil,Toast.LENGTH_SHORT).show();
                        photoPath = "";
                        photoName = "Gambar dari Galeri";
                        resetToEmpty();
                        postImageEvent(31);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Panggil layout.
     * @param inflater layout inflater
     * @param container wadah view
     * @param savedInstanceState state tersimpan
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // terapkan layout ke view
        View view = inflater.inflate(R.layout.fragment_ambilfoto,container,false);
        // ButterKnife fills every @BindView field from this view; the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        // ranjang buat taruh sampahmu (Rx)
        if (disposables==null) {
            disposables = new CompositeDisposable();
        } else {
            if (disposables.isDisposed()) {
                disposables = new CompositeDisposable();
            }
        }
        // clickListener must exist before onViewCreated attaches it to the buttons.
        createListeners();
        paletteAnalyzer = new PaletteAnalyzer();
        // The host must be HalamanUtama or this cast throws ClassCastException; onActivityResult
        // calls into it.
        mainActivity = (HalamanUtama)getActivity();
        return view;
    }

    /**
     * Destroy view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, and disposing cancels a running analysis so its
        // callbacks never touch the destroyed views.
        unbinder.unbind();
        disposables.dispose();
    }

    /**
     * Permisi ditolak.
     * @param requestCode code permintaan
     * @param perms daftar permisi yang ditolak
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Code 10 is the request made by pickImage; only that code leads to the settings dialog
        // below.
        Toast.makeText(getActivity(),R.string.teks_permisi_eksternal_rasional,Toast.LENGTH_SHORT).show();
        hasPermission = false;
        if (requestCode==10) {
            // Both branches show the same app-settings dialog; the permanently denied branch also
            // prints the stack trace before reporting an error.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                disposables.add(
                        Single.fromCallable(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                // setRequestCode(10) makes the return from the settings screen
                                // arrive in onActivityResult with code 10, which the switch there
                                // does not handle.
                                new AppSettingsDialog.Builder(FragmentFoto.this)
                                        .setTitle(getResources().getString(R.string.toast_permisi_setelan_perangkat))
                                        .setPositiveButton(getResources().getString(R.string.teks_setelan_perangkat))
                                        .setRationale(R.string.keterangan_rasional)
                                        .setPositiveButton(R.string.teks_setelan_perangkat)
                                        .setNegativeButton(R.string.tomboldialog_tutup)
                                        .setRequestCode(10)
                                        .build().show();
                                return true;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean value) {
                                        handleSettingsResult(value);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        FirebaseCrash.report(e);
                                    }

                                    private void handleSettingsResult(Boolean value) {
                                    }
                                })
                );
            } else {
                // not permanently denied
                disposables.add(
                        Single.fromCallable(new Callable<Boolean>() {
                            @Override
                            public Boolean call() {
                                new AppSettingsDialog.Builder(FragmentFoto.this)
                                        .setTitle(getResources().getString(R.string.toast_permisi_setelan_perangkat))
                                        .setPositiveButton(getResources().getString(R.string.teks_setelan_perangkat))
                                        .setRationale(R.string.keterangan_rasional)
                                        .setPositiveButton(R.string.teks_setelan_perangkat)
                                        .setNegativeButton(R.string.tomboldialog_tutup)
                                        .setRequestCode(10)
                                        .build().show();
                                return true;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean value) {
                                        handleSettingsResult(value);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        FirebaseCrash.report(e);
                                    }

                                    private void handleSettingsResult(Boolean value) {

                                    }
                                })
                );
            }
        }
    }

    /**
     * Permisi di-approve.
     * @param requestCode code permintaan
     * @param perms daftar permisi yang di-approve
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Setting the flag first lets pickImage's permission re-check pass and open the gallery.
        hasPermission = true;
        if (requestCode==10) {
            pickImage();
        }
    }

    /**
     * Request permisi.
     * @param requestCode code permintaan
     * @param permissions daftar permisi yang diminta
     * @param grantResults hasil approve
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions parses the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Mulai Rx.
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStop disposes the container, so a new one is needed before the next analysis or
        // permission dialog subscribes.
        if (disposables==null) {
            disposables = new CompositeDisposable();
        } else if (disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
    }

    /**
     * Akhiri Rx.
     */
    @Override
    public void onStop() {
        super.onStop();
        // An analysis still running is cancelled here, and its callbacks never run, so its
        // progress dialog is closed here too.
        disposables.dispose();
        // progressDialog stays null until the first analysis starts.
        if (progressDialog!=null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Terapkan listener ke tombol.
     * @param view view
     * @param savedInstanceState state tersimpan
     */
    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // clickListener was created in onCreateView, which runs before this callback.
        mButtonTombolAmbilGambar.setOnClickListener(clickListener);
        mButtonTombolAnalisis.setOnClickListener(clickListener);
        // Every new view starts on the empty pick screen, whatever palet the repository still
        // holds.
        showPickScreen();
    }
}
