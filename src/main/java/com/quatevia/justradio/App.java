/*
 * Builds the app-wide objects once when the process starts and serves them through static getters,
 * so every screen shares one session, one network client and one set of view models that outlive
 * any activity. The session is made first because the client asks it for the token on each
 * request, and the user's profile loads at start only when a session already exists.
 */
package com.quatevia.justradio;

import android.app.Application;

import com.quatevia.justradio.client.APIClient;
import com.quatevia.justradio.util.AuthUtil;
import com.quatevia.justradio.viewmodel.RadioViewModel;
import com.quatevia.justradio.viewmodel.SongListViewModel;
import com.quatevia.justradio.viewmodel.UserViewModel;

/**
 * Holds the app's one client, session and view models.
 */
public class App extends Application {
    /**
     * Set only in onCreate; before that, every getter returns null.
     */
    private static AuthUtil authUtil;
    private static APIClient apiClient;
    private static RadioViewModel radioViewModel;
    private static UserViewModel userViewModel;
    private static SongListViewModel songListViewModel;

    @Override
    public void onCreate() {
        super.onCreate();
        authUtil = new AuthUtil(this);
        apiClient = new APIClient(this, authUtil);
        radioViewModel = new RadioViewModel(this);
        userViewModel = new UserViewModel();
        songListViewModel = new SongListViewModel();
        if (authUtil.isAuthenticated())
            userViewModel.load();
    }

    public static AuthUtil getAuthUtil() {
        return authUtil;
    }

    public static APIClient getAPIClient() {
        return apiClient;
    }

    public static RadioViewModel getRadioViewModel() {
        return radioViewModel;
    }

    public static UserViewModel getUserViewModel() {
        return userViewModel;
    }

    public static SongListViewModel getSongListViewModel() {
        return songListViewModel;
    }
}
