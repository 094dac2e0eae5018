/*
 * Shows the current palette's swatches in a RecyclerView and copies a swatch's name to the
 * clipboard when an item is clicked. Event-bus states drive it: one loads the repository's current
 * palette into the adapter, and another empties the adapter. Each change sets the empty-state
 * visibility at once and posts a delayed task that refreshes the adapter and scrolls to the top.
 */
package ixdalor.paletwarna.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ixdalor.paletwarna.R;
import ixdalor.paletwarna.adapter.PaletAdapter;
import ixdalor.paletwarna.event.AnalysisEvent;
import ixdalor.paletwarna.model.ColorSwatch;
import ixdalor.paletwarna.model.PaletRepository;
import ixdalor.paletwarna.model.PaletSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentPalet extends Fragment {

    private Unbinder unbinder;


    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_warnakosong)
    LinearLayout mLinearLayoutKosong;

    private Handler handler;

    private PaletAdapter adapter;
    private ClipboardManager clipboardManager;
    private PaletAdapter.ItemClickListener itemClickListener;

    /**
     * A single shared instance, so removeCallbacks in onDestroyView cancels every pending post of
     * it.
     */
    private Runnable refreshTask;

    /**
     * Needs the clipboardManager set in onCreateView and an attached activity for the toast.
     */
    private void copyToClipboard(String s) {
        ClipData clip = ClipData.newPlainText("kodehexa", s);
        clipboardManager.setPrimaryClip(clip);

        Toast.makeText(getActivity(), "Kode warna "+s+" telah disalin", Toast.LENGTH_SHORT).show();
    }

    private void initListeners() {
        itemClickListener = new PaletAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, ColorSwatch swatch, int position) {
                // The clipboard receives whatever getName returns for the clicked swatch.
                String hex = swatch.getName();
                copyToClipboard(hex);

            }
        };

        refreshTask = new Runnable() {
            @Override
            public void run() {
                scrollToTop();

            }
        };
    }


    /**
     * All three branches clear the adapter first. A null palette or an empty colour list therefore
     * leaves it empty. With five swatches, the adapter is cleared and then given those five.
     */
    private void loadPalette() {
        PaletSet paletSet = PaletRepository.getInstance().getCurrentPalet();
        if (paletSet != null) {
            List<ColorSwatch> colorSwatches = paletSet.getColors();
            if (colorSwatches.size() > 0) {
                adapter.clear();
                adapter.addAll(colorSwatches);
            } else {
                adapter.clear();
            }

        } else {
            adapter.clear();
        }

        // The refresh and scroll wait 100 ms, but updateEmptyState below reads the data count
        // right after the clear and add.
        handler.postDelayed(refreshTask, 100);

        updateEmptyState();

    }


    /**
     * Runs only through refreshTask, so the adapter already holds the latest clear or add by the
     * time this runs.
     */
    private void scrollToTop() {
        adapter.refresh();
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Exactly one of the two views is visible. A count of 0 shows the empty layout and hides the
     * list; any positive count does the reverse.
     */
    private void updateEmptyState() {

        if (adapter.getDataCount() > 0) {
            mLinearLayoutKosong.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutKosong.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Never reads the repository, so the list always ends up empty and the empty layout is shown.
     */
    public void reload() {
        adapter.clear();
        handler.postDelayed(refreshTask, 100);

        updateEmptyState();
    }




    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_warna,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // Must run here, before onViewCreated, because the adapter built there takes
        // itemClickListener as it stands at that moment.
        initListeners();



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbind so that a pending refreshTask cannot run against a RecyclerView
        // field that unbind has set to null.
        handler.removeCallbacks(refreshTask);

        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(AnalysisEvent analysisEvent) {
        switch (analysisEvent.getState()) {
            // palette results are ready
            case 30:
                loadPalette();
                break;
            // palette results were cleared
            case 31:
                reload();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onViewCreated may already
        // have registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            // do nothing
        } else {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers as soon as the view exists, so events arrive from here until onStop, not only
        // from onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            // do nothing
        } else {
            EventBus.getDefault().register(this);
        }



        handler = new Handler();

        ArrayList<ColorSwatch> colorSwatches = new ArrayList<>();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        adapter = new PaletAdapter(colorSwatches, getActivity());
        adapter.setItemClickListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);


        // Sets the visibility from the adapter's starting list before any event arrives.
        updateEmptyState();

     }


}
