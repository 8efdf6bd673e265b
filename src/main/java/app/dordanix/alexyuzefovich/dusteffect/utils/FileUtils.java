/*
 * Reads a raw resource into one string line by line; on a read or lookup failure it prints the
 * stack trace and returns whatever was gathered so far, which may be an empty string.
 */
package app.dordanix.alexyuzefovich.dusteffect.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
   public static String readTextFromRaw(Context context, int resourceId) {
      StringBuilder body = new StringBuilder();
      BufferedReader bufferedReader = null;

      try {
         InputStream inputStream = context.getResources().openRawResource(resourceId);
         bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

         String nextLine;
         while ((nextLine = bufferedReader.readLine()) != null) {
            body.append(nextLine);
            // readLine strips each original terminator, so every line, the last included, ends in
            // CRLF here: lines a and b come back as "a\r\nb\r\n".
            body.append("\r\n");
         }
      } catch (IOException | Resources.NotFoundException e) {
         e.printStackTrace();
      } finally {
         try {
            if (bufferedReader != null) {
               bufferedReader.close();
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return body.toString();
   }
}
