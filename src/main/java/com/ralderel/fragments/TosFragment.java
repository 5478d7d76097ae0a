/*
 * Shows a terms button from the terms_download layout, and a tap opens the terms URL through an
 * ACTION_VIEW intent. newInstance stores the URL in the fragment arguments. onCreateView passes
 * this fragment to the binding so the layout's click handler can reach onSelectTerms, which reads
 * the URL back from the arguments.
 */
package com.ralderel.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralderel.R;
import com.ralderel.databinding.TermsDownloadBinding;

/**
 * The terms-of-service download row (layout terms_download): btTerms opens the terms document given as argument,
 * while btTermsDownloading is shown in its place.
 */
public class TosFragment extends Fragment {
    private static final String KEY_TERMS_URL = "KEY_TERMS_URL";

    private TermsDownloadBinding binding;

    public static TosFragment newInstance(String termsUrl) {
        Bundle args = new Bundle();
        args.putString(KEY_TERMS_URL, termsUrl);
        TosFragment fragment = new TosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.terms_download, container, false);
        binding.setFragment(this);
        binding.btTermsDownloading.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /**
     * Returns without changing anything when there are no arguments or the URL is null or empty.
     * The two buttons are swapped before startActivity and swapped back after it, all in one call,
     * so btTerms ends up visible again. If startActivity throws, the restoring lines after it do
     * not run.
     */
    public void onSelectTerms(View view) {
        String url = getArguments() == null ? null : getArguments().getString(KEY_TERMS_URL);
        if (url == null || url.isEmpty()) return;
        binding.btTerms.setVisibility(View.GONE);
        binding.btTermsDownloading.setVisibility(View.VISIBLE);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        binding.btTermsDownloading.setVisibility(View.GONE);
        binding.btTerms.setVisibility(View.VISIBLE);
    }
}
