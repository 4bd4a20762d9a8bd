/*
 * Static storage helpers for the publication reader: writing out the entries of an archive stream
 * read through net.a.a.m, loading an image from a stored path, deleting a directory's contents
 * depth first, and reading a publication folder's orientacion.txt either as a yes/no check or as
 * raw text. Storage calls go through com.codename1.k.l.a(). The public static flags are shared
 * state across the app; of them, only reloading is read in the code here, by ReloadListener.
 */
package com.dorrovel.reviewer;

import com.codename1.w.h_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class FileUtils
  {
    public static boolean busy = false;
    /**
     * ReloadListener reads this flag: while it is true, a reload event does not rebuild the
     * publication form.
     */
    public static boolean reloading = false;
    public static int noteTool = 0;

    /**
     * Each entry name is normalised to forward slashes. Names with a ".." segment are skipped, and
     * names ending in "/" are passed to b() as directories. Every other entry is copied in
     * 2048-byte chunks to destinationDirectoryName + "/" + name, after h() is called on its parent
     * when d() is false. The first IOException ends the whole loop and its message goes to
     * com.codename1.k.q.a. Entries already written stay on disk.
     */
    public static void unzip(InputStream is, String destinationDirectoryName)
      {
        net.a.a.m zip = null;
        net.a.a.k entryInZip = null;
        byte[] buffer = new byte[2048];
        OutputStream os = null;
        String path = null;

        try
          {
            zip = new net.a.a.m(is);
            while ((entryInZip = zip.b()) != null)
              {
                String entryName = entryInZip.a();
                // Rewriting backslashes first means the ".." check and the folder test below see
                // only one separator; for example, a\b.txt becomes a/b.txt.
                if (entryName.indexOf("\\") > -1)
                  entryName = com.codename1.x.m.a(entryName, "\\", "/");

                // Only a whole segment equal to ".." counts, so "docs/../x" is skipped and no
                // entry climbs above destinationDirectoryName that way, while "docs/..x" is
                // written normally.
                if (hasParentSegment(entryName))
                  continue;

                // A name that ends with "/" is a folder entry; any other name is a file, with or
                // without a dot.
                if (entryName.endsWith("/"))
                  {
                    com.codename1.k.l.a().b(destinationDirectoryName + "/" + entryName);
                    continue;
                  }

                path = destinationDirectoryName + "/" + entryName;
                String parentPath = new com.codename1.k.k(path).b();
                com.codename1.k.k parentDir = new com.codename1.k.k(parentPath);
                if (!parentDir.d())
                  parentDir.h();

                // Resetting os for each entry makes the finally block close only this entry's
                // stream. If g() throws, the stream of the previous entry is not closed a second
                // time.
                os = null;
                try
                  {
                    os = com.codename1.k.l.a().g(path);
                    int readLength = 0;
                    // Copying stops at the first read that returns 0 or less, so each entry's data
                    // is written until the archive stream reports its end.
                    while ((readLength = zip.read(buffer)) > 0)
                      {
                        os.write(buffer, 0, readLength);
                      }
                  }
                finally
                  {
                    if (os != null)
                      {
                        os.close();
                      }
                  }
              }
          }
        catch (IOException ioe)
          {
            com.codename1.k.q.a(ioe.getMessage(), 0);
          }
      }

    /**
     * Walks the segments between "/" separators, empty ones included, and looks for one that is
     * exactly "..". The loop runs while start <= length, so the last segment is checked too. For
     * "a/.." the segments are "a" and "..", giving true. For "a/" the segments are "a" and "",
     * then start becomes 3 > 2 and the result is false.
     */
    private static boolean hasParentSegment(String name)
      {
        int start = 0;
        while (start <= name.length())
          {
            int end = name.indexOf('/', start);
            if (end < 0)
              end = name.length();
            if (name.substring(start, end).equals(".."))
              return true;
            start = end + 1;
          }
        return false;
      }

    /**
     * Returns null when d(path) is false or when any IOException occurs. Otherwise the long from
     * e(path) is narrowed to int and passed as the size, together with the stream, to
     * com.codename1.w.u.a. The try-with-resources closes the stream even if decoding fails.
     */
    public static com.codename1.w.u loadImage(String path)
      {
        com.codename1.w.u img = null;
        if (com.codename1.k.l.a().d(path))
          {
            try
              {
                int size = (int) com.codename1.k.l.a().e(path);

                try (InputStream in = com.codename1.k.l.a().h(path))
                  {
                    img = com.codename1.w.u.a(in, size);
                  }
              }
            catch (IOException err)
              {
              }
          }
        return img;
      }

    /**
     * For each listed name, the method first recurses into it when f() is true for its full path,
     * then passes that path to c() when d() is true, so the children go before their folder. The
     * directoryName passed in is never itself given to c(). An IOException returns false from that
     * level only: a recursive call's result is ignored, so the outer call can still return true.
     */
    public static Boolean deleteContents(String directoryName)
      {
        System.out.println("Directorio: " + directoryName);

        try
          {
            String[] dirContents = com.codename1.k.l.a().a(directoryName);
            for (String subDirName : dirContents)
              {
                boolean subDirExists = com.codename1.k.l.a().f(directoryName + "/" + subDirName);
                if (subDirExists == true)
                  {
                    deleteContents(directoryName + "/" + subDirName);
                  }

                if (com.codename1.k.l.a().d(directoryName + "/" + subDirName))
                  {
                    System.out.println("Eliminado: " + directoryName + "/" + subDirName);
                    com.codename1.k.l.a().c(directoryName + "/" + subDirName);
                  }
              }
          }
        catch (IOException e)
          {
            System.err.println("ERROR EN " + directoryName);
            return false;
          }
        return true;
      }

    /**
     * Compares the whole text of orientacion.txt exactly. "landscape" gives h_2.f(), "portrait"
     * gives its negation, and any other content, or a file that cannot be opened or read, gives
     * false.
     */
    public static boolean isOrientationAllowed(String path)
      {
        boolean isAllowed = false;
        
        InputStream orientationStream = null;
        try
          {
            orientationStream = com.codename1.k.l.a().h(path + "/orientacion.txt");
            String permitted = com.codename1.k.y.a(orientationStream, "UTF8");
            
            switch(permitted)
              {
                  case "landscape":
                      isAllowed = h_2.f() ? true : false;
                      break;
                  case "portrait":
                      isAllowed = !h_2.f() ? true : false;
                      break;
              }
          }
        catch (IOException e)
          {
          }
        finally
          {
            try
              {
                if (orientationStream != null)
                  orientationStream.close();
              }
            catch (IOException e)
              {

              }
          }
        
        return isAllowed;
      }
    
    /**
     * Returns the raw file text, or "both" when opening or reading fails. PublicationForm skips
     * the orientation message for "both", so a missing file means no restriction.
     */
    public static String readOrientation(String path)
      {
        InputStream orientationStream = null;
        String permitted = "both";
        try
          {
            orientationStream = com.codename1.k.l.a().h(path + "/orientacion.txt");
            permitted = com.codename1.k.y.a(orientationStream, "UTF8");
          }
        catch (IOException e)
          {    
          }
        finally
          {
            try
              {
                if (orientationStream != null)
                  orientationStream.close();
              }
            catch (IOException e)
              {
              }
          }
        
        return permitted;
      }
}
