/*
 * Looks up the pdfViewer view in a ResultCertificateViewAdapter holder's item view and checks that
 * it is a PDFView; no holder field receives it.
 */
package com.welbefen.iitsafalta.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.welbefen.iitsafalta.R;
import com.github.barteksc.pdfviewer.PDFView;
import butterknife.internal.Utils;


public class ResultCertificateViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public ResultCertificateViewAdapter$MyViewHolder_ViewBinding(ResultCertificateViewAdapter$MyViewHolder myViewHolder, View view) {
        // Throws if the item view has no pdfViewer or it is not a PDFView.
        Utils.castView(Utils.findRequiredView(view, R.id.pdfViewer, "field 'pdfViewer'"), R.id.pdfViewer, "field 'pdfViewer'", PDFView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
