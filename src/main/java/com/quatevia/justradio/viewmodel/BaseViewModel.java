package com.quatevia.justradio.viewmodel;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.quatevia.justradio.App;
import com.quatevia.justradio.client.APIClient;

/**
 * The base of the view models, with the helpers that the bindings call.
 */
public class BaseViewModel extends BaseObservable {
    public static void setVisibility(View view, boolean visible) {
        // GONE, so a hidden view takes no space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setAlpha(View view, boolean visible) {
        // Unlike setVisibility, alpha 0 keeps the view in the layout with its space and touch
        // handling.
        view.setAlpha(visible ? 1f : 0f);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** Loads the image in the background; with no URL the view keeps its placeholder. */
    public static void loadImage(ImageView view, String url) {
        if (url == null)
            return;
        App.getAPIClient().loadBitmap(url, new APIClient.Callback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
