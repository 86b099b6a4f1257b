/*
 * Builds OkHttp multipart form parts for uploading files, pairing each form field name with the
 * file at the same index. The single-file method wraps its two arguments in one-element lists and
 * returns the one part that the list method builds.
 */
package com.belvelio.global.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtil {

    public static MultipartBody.Part[] multipartBodyPart(List<String> names, List<File> files) {
        // If either list is null, the method returns null instead of an array.
        if (names == null || files == null)
            return null;

        // The array size follows names, so files needs at least as many entries, or files.get
        // throws IndexOutOfBoundsException; extra files are ignored.
        MultipartBody.Part[] parts = new MultipartBody.Part[names.size()];
        for (int index = 0; index < names.size(); index++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse
                    ("multipart/form-data"), files.get(index));
            // The field name comes from names, and the file name in the part header from
            // File.getName().
            parts[index] = MultipartBody.Part.createFormData(names.get
                    (index), files.get(index).getName(), requestBody);
        }
        return parts;
    }

    public static MultipartBody.Part multipartBodyPart(String name, File file) {
        List<String> nameList = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        nameList.add(name);
        fileList.add(file);
        MultipartBody.Part[] parts = multipartBodyPart(nameList, fileList);
        if (parts != null)
            return parts[0];
        else
            return null;
    }

}
