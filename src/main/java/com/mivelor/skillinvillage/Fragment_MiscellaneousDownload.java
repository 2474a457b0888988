/*
 * onCreateView inflates the list, gives it a vertical LinearLayoutManager and immediately requests
 * the documents for the stored user ID. Retrofit delivers the callback later, on the main thread.
 * It rebuilds the shared static list Miscellaneous_Module.listview_arr and only then attaches a
 * new adapter, so the list stays empty until the response has been processed.
 */
package com.mivelor.skillinvillage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivelor.skillinvillage.model.Class_Get_User_DocumentList;
import com.mivelor.skillinvillage.model.Class_Get_User_DocumentResponse;
import com.mivelor.skillinvillage.model.ErrorUtils;
import com.mivelor.skillinvillage.remote.Class_ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The miscellaneous screen's page: the logged-in user's documents of type "Others", one card each.
 */
public class Fragment_MiscellaneousDownload extends Fragment {
    /**
     * Set in onCreateView; the callback uses it once the response arrives.
     */
    RecyclerView recyclerView;

    public static Fragment newInstance() {
        return new Fragment_MiscellaneousDownload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_miscellaneous_download, container, false);
        recyclerView = view.findViewById(R.id.miscellaneous_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The stored user ID is the only request parameter; an empty string is what is stored when
        // no user is logged in.
        getdocumentview(Class_SaveSharedPreference.getPREF_UserID(getActivity()));
        return view;
    }

    private void getdocumentview(String str_userid) {
        Class_ApiUtils.getUserService().getdocumentview(str_userid).enqueue(new Callback<Class_Get_User_DocumentResponse>() {
            @Override
            public void onResponse(Call<Class_Get_User_DocumentResponse> call, Response<Class_Get_User_DocumentResponse> response) {
                // The fragment may have been detached while the request was in flight, and
                // getActivity would then be null. Returning early keeps the callback away from the
                // views and the toasts.
                if (!isAdded()) {
                    return;
                }
                if (!response.isSuccessful()) {
                    // For a non-2xx reply, the error body's msg is shown when present; otherwise
                    // the HTTP reason phrase is shown.
                    String msg = ErrorUtils.parseError(response).getMsg();
                    Toast.makeText(getActivity(), msg != null ? msg : response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Class_Get_User_DocumentResponse resp = response.body();
                // A 2xx reply can still carry status false together with the server's message; in
                // that case the list is left untouched.
                if (!resp.getStatus()) {
                    Toast.makeText(getActivity(), resp.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list is static and shared, so it is cleared first; otherwise each reload
                // would append copies of the previous rows.
                Miscellaneous_Module.listview_arr.clear();
                for (Class_Get_User_DocumentList doc : resp.getLst()) {
                    // Only documents typed Others, in any letter case, are kept; for example
                    // OTHERS and others both pass. Every other type is dropped.
                    if (doc.getDocumentType().equalsIgnoreCase("Others")) {
                        Miscellaneous_Module.listview_arr.add(new Miscellaneous_Module(doc.getDocumentID(), doc.getDocumentDate(),
                                doc.getDocumentTime(), doc.getDocumentName(), doc.getDocumentPath(), doc.getDocumentType(),
                                doc.getDocumentStatus(), doc.getDocumentVerification(), doc.getTopicLevelID(), doc.getDocumentLink()));
                    }
                }
                // A fresh adapter is attached on every successful response, over the same shared
                // list.
                recyclerView.setAdapter(new Adapter_MiscellaneousDownload(getActivity(), Miscellaneous_Module.listview_arr));
            }

            @Override
            public void onFailure(Call<Class_Get_User_DocumentResponse> call, Throwable t) {
                // onFailure covers network and parsing errors, where no usable HTTP response
                // exists; the detached check applies here too.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "WS:Error:" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
