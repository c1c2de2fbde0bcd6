/*
 * Serves two separate uses through shared Object fields whose meaning depends on which constructor
 * ran. Built from a FragmentActivity, it launches ImagePickerActivity: pickImage shows a camera or
 * gallery chooser dialog when the provider is BOTH, and otherwise calls startPicker directly.
 * Built from a Lock and a handle, it keeps the sink returned by h(1) and wraps it in a
 * CloseOnceSink. In that mode crop serves as a done flag, so cancel and the wrapper's close do
 * their teardown only once between them. The casts in each method assume the matching constructor
 * was used.
 */
package http;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.github.dhaval2404.imagepicker.R;
import com.google.android.gms.measurement.internal.i1;

import java.io.IOException;

import chooser.NegativeListener;
import chooser.NoOpListener;
import chooser.PositiveListener;
import chooser.SampleRow;
import io.DataSink;
import picker.ImageSource;
import ui.HostFragment;
import util.HttpUtil;

public final class ImageSourceLauncher {
    /**
     * In picker mode this is sent as the extra.crop flag. In sink mode it is set once, under the
     * lock, to mark the sink as closed or cancelled.
     */
    public boolean crop;
    /**
     * Holds the FragmentActivity in picker mode and the Lock in sink mode.
     */
    public final Object context;
    /**
     * Holds the ImageSource in picker mode and the raw DataSink in sink mode.
     */
    public Object provider;
    /**
     * Holds an empty String array in picker mode and the CloseOnceSink in sink mode.
     */
    public final Object mimeTypes;
    /**
     * Not set by the activity constructor, so startPicker falls back to the activity unless a
     * HostFragment is stored here; in sink mode it holds the handle.
     */
    public Object target;

    /**
     * Defaults are both image sources, an empty MIME type array and crop false.
     */
    public ImageSourceLauncher(FragmentActivity fragmentActivity) {
        ImageSource imageSource = ImageSource.BOTH;
        String[] emptyMimeTypes = new String[0];
        this.context = fragmentActivity;
        this.provider = imageSource;
        this.mimeTypes = emptyMimeTypes;
    }

    /**
     * The raw sink is taken from h(1) before it is wrapped, so the wrapper and cancel share this
     * object's crop flag and lock.
     */
    public ImageSourceLauncher(Lock lock, i1 handle) {
        this.context = lock;
        this.target = handle;
        DataSink sink = handle.h(1);
        this.provider = sink;
        this.mimeTypes = new CloseOnceSink(lock, this, sink);
    }

    /**
     * Only the first caller among cancel and the wrapper's close gets past the flag. Cancel closes
     * the raw sink quietly and calls a() on the target, ignoring any IOException from it.
     */
    public void cancel() {
        synchronized ((Lock) this.context) {
            if (this.crop) {
                return;
            }
            this.crop = true;
        }
        HttpUtil.closeQuietly((DataSink) this.provider);
        try {
            ((i1) this.target).a();
        } catch (IOException unused) {
        }
    }

    public void pickImage(int requestCode) {
        if (((ImageSource) this.provider) == ImageSource.BOTH) {
            FragmentActivity fragmentActivity = (FragmentActivity) this.context;
            // Both chooser rows share this handler, which is built with requestCode, 4 and this
            // launcher.
            androidx.appcompat.app.k_2 clickHandler = new androidx.appcompat.app.k_2(requestCode, 4, this);
            View view = LayoutInflater.from(fragmentActivity).inflate(R.layout.layout_pick_image_provider, null);
            androidx.appcompat.app.k_2 builder = new androidx.appcompat.app.k_2(fragmentActivity);
            // The title text, the inflated view, the camera button text and three listeners are
            // written into the builder's parameter object before c() builds the dialog.
            androidx.appcompat.app.g_2 alertParams = (androidx.appcompat.app.g_2) builder.B;
            alertParams.d = alertParams.a.getText(R.string.title_select_source);
            alertParams.q = view;
            alertParams.k = new NoOpListener();
            PositiveListener positiveListener = new PositiveListener();
            alertParams.i = alertParams.a.getText(R.string.buttonCamera);
            alertParams.j = positiveListener;
            alertParams.l = new NegativeListener();
            Dialog dialog = builder.c();
            dialog.show();
            // Row listeners are attached after show(), on views inside the inflated layout; rows
            // are tagged 0 for camera and 1 for gallery, and each receives the dialog.
            view.findViewById(R.id.llCamera).setOnClickListener(new SampleRow(0, clickHandler, dialog));
            view.findViewById(R.id.llGallery).setOnClickListener(new SampleRow(1, clickHandler, dialog));
            return;
        }
        startPicker(requestCode);
    }

    /**
     * Packs the provider, the MIME types and the crop flag into extras, along with zero crop
     * ratios, zero size limits and a null save directory.
     */
    public void startPicker(int requestCode) {
        FragmentActivity fragmentActivity = (FragmentActivity) this.context;
        Intent intent = new Intent(fragmentActivity, ImagePickerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra.image_provider", (ImageSource) this.provider);
        bundle.putStringArray("extra.mime_types", (String[]) this.mimeTypes);
        bundle.putBoolean("extra.crop", this.crop);
        bundle.putFloat("extra.crop_x", 0.0f);
        bundle.putFloat("extra.crop_y", 0.0f);
        bundle.putInt("extra.max_width", 0);
        bundle.putInt("extra.max_height", 0);
        bundle.putLong("extra.image_max_size", 0L);
        bundle.putString("extra.save_directory", null);
        intent.putExtras(bundle);
        // When a HostFragment is stored in target, the result is delivered to that fragment;
        // otherwise it goes to the activity.
        androidx.fragment.app.g0_2 fragment = (HostFragment) this.target;
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragmentActivity.startActivityForResult(intent, requestCode);
        }
    }
}
