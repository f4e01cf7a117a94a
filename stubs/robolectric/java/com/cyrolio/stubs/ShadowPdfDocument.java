/*
 * Stand-in for the native part of Android's android.graphics.pdf.PdfDocument, which Robolectric (the app's host
 * here) lacks: a Robolectric shadow, registered in robolectric.properties. As on Android, each page's canvas covers
 * the page's content rectangle; here it draws on a bitmap of that size in points. writeTo writes a plain PDF 1.4
 * with one page per finished page, each page its bitmap as an image placed at the content rectangle. Where
 * Robolectric's native graphics don't load (LEGACY mode, as on Arm) the bitmaps, and so the pages, stay blank.
 */
package com.cyrolio.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<PdfDocument.PageInfo> mPageInfos = new ArrayList<>();
    private final List<Bitmap> mPages = new ArrayList<>();
    private Bitmap mCurrent;

    /**
     * Android's PdfDocument throws IllegalStateException when the document is closed or a page is
     * still open; this shadow checks neither and simply replaces the current bitmap.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        Rect content = pageInfo.getContentRect();
        mCurrent = Bitmap.createBitmap(content.width(), content.height(), Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(mCurrent)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    /**
     * Android throws when the document is closed or the page is not the current unfinished one;
     * this shadow checks neither and adds whatever bitmap is current.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        ReflectionHelpers.setField(page, "mCanvas", null);
        mPageInfos.add(page.getInfo());
        mPages.add(mCurrent);
        mCurrent = null;
    }

    /**
     * Android throws IllegalStateException once the document is closed; here close only empties
     * the lists, so a later writeTo writes a PDF with no pages.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < mPages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + mPages.size() + " >>", null);
        for (int i = 0; i < mPages.size(); i++) {
            Bitmap page = mPages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            PdfDocument.PageInfo info = mPageInfos.get(i);
            Rect rect = info.getContentRect();
            byte[] content = ("q " + w + " 0 0 " + h + " " + rect.left + " " + (info.getPageHeight() - rect.bottom) + " cm /Im0 Do Q")
                    .getBytes(StandardCharsets.ISO_8859_1);
            byte[] image = rgb(page);
            object(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /XObject << /Im0 "
                    + (5 + 3 * i) + " 0 R >> >> /Contents " + (4 + 3 * i) + " 0 R >>", null);
            object(pdf, offsets, "<< /Length " + content.length + " >>", content);
            object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.length + " >>", image);
        }
        int xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(offsets.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(pdf, table.toString());
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        mPageInfos.clear();
        mPages.clear();
        mCurrent = null;
    }

    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] stream) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\n");
        if (stream != null) {
            write(pdf, "stream\n");
            pdf.write(stream);
            write(pdf, "\nendstream\n");
        }
        write(pdf, "endobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The bitmap's pixels as compressed RGB rows, each pixel blended onto white by its alpha. */
    private static byte[] rgb(Bitmap bitmap) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(compressed)) {
            byte[] row = new byte[w * 3];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int pixel = pixels[y * w + x];
                    int alpha = pixel >>> 24;
                    for (int c = 0; c < 3; c++) {
                        int channel = (pixel >> (16 - 8 * c)) & 0xff;
                        row[x * 3 + c] = (byte) ((channel * alpha + 255 * (255 - alpha)) / 255);
                    }
                }
                out.write(row);
            }
        }
        return compressed.toByteArray();
    }
}
