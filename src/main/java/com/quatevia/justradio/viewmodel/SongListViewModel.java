/*
 * Keeps the search text and a has-results flag as bindable properties. Each setter notifies only
 * its own property so that the bound views refresh.
 */
package com.quatevia.justradio.viewmodel;

import androidx.databinding.Bindable;

import com.quatevia.justradio.BR;

/**
 * The songs list's search query, and whether it matches any song.
 */
public class SongListViewModel extends BaseViewModel {
    /**
     * Starts as empty text, not null, and clearQuery returns it to this same value. hasResults
     * starts true.
     */
    private String query = "";
    private boolean hasResults = true;

    @Bindable
    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
        notifyPropertyChanged(BR.query);
    }

    public void clearQuery() {
        setQuery("");
    }

    @Bindable
    public boolean getHasResults() {
        return hasResults;
    }

    public void setHasResults(boolean hasResults) {
        this.hasResults = hasResults;
        notifyPropertyChanged(BR.hasResults);
    }
}
