/*
 * Reads back, formats and removes the crash files that CrashHandler writes. loadCrashLogs
 * deserializes every file in crashLogDir into a CrashInfo, and formatAll turns the list into
 * newline-delimited JSON pairs through formatRecord. deleteCrashLogs empties the directory once
 * the upload in CrashThread gets a response. All methods are static and share only the directory
 * path.
 */
package com.dorvolor.rider.utils.crash;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrashLog {

  /**
   * Evaluated once at class load; the trailing slash matters because CrashHandler appends file
   * names straight onto this string.
   */
  public static final String crashLogDir = Environment.getExternalStorageDirectory().getPath() + "/qdm_crash_log/";

  /**
   * Produces two lines per report. The first is an index action naming the index "android-" plus
   * today's date as yyyy.MM.dd, the type androidpos and an id from System.nanoTime(). The second
   * is the document itself. The date is taken when formatting runs, not when the crash occurred,
   * and deviceId, pos and token are not written.
   */
  public static String formatRecord(CrashInfo crashInfo){
    StringBuffer stringBuffer = new StringBuffer();
    long currentTime = System.currentTimeMillis();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
    String time = formatter.format(new Date(currentTime));
    String sTime = "android-"+time;
    String sId = System.nanoTime()+"";
    stringBuffer
            .append("{ \"index\" : {  \"_index\" : \"" + sTime +"\", \"_type\" : \"androidpos\", \"_id\" : \"" + sId + "\" } }\n")
            .append("{")
            .append(" \"@timestamp\" : \"" + escapeJson(crashInfo.getTime()) + "\",")
            .append(" \"osVersion\" : \"" + escapeJson(crashInfo.getOsVersion()) + "\",")
            .append(" \"appVersionName\" : \"" + escapeJson(crashInfo.getAppVersionName()) + "\",")
            .append(" \"appVersionCode\" : \"" + escapeJson(crashInfo.getAppVersionCode()) + "\",")
            .append(" \"vendor\" : \"" + escapeJson(crashInfo.getVendor()) + "\",")
            .append(" \"model\" : \"" + escapeJson(crashInfo.getModel()) + "\",")
            .append(" \"cpuAbi\" : \"" + escapeJson(crashInfo.getCpuAbi()) + "\",")
            .append(" \"isWifiOn\" : \"" + escapeJson(crashInfo.getIsWifiOn()) + "\",")
            .append(" \"isPowaOn\" : \"" + escapeJson(crashInfo.getIsPowaOn()) + "\",")
            .append(" \"userId\" : \"" + escapeJson(crashInfo.getUserId()) + "\",")
            .append(" \"userName\" : \"" + escapeJson(crashInfo.getUserName()) + "\",")
            .append(" \"shopId\" : \"" + escapeJson(crashInfo.getShopId()) + "\",")
            .append(" \"shopName\" : \"" + escapeJson(crashInfo.getShopName()) + "\",")
            .append(" \"crashInfo\" : \"" + escapeJson(crashInfo.getCrashInfo()) + "\",")
            .append(" \"crashCause\" : \"" + escapeJson(crashInfo.getCrashCause()) + "\"")
            .append("}")
            .append("\n");
    return stringBuffer.toString();
  }

  // Makes a value safe to place inside a JSON string literal; null becomes "null"
  private static String escapeJson(String value){
    // Backslashes are doubled first so that the ones added by later replacements are not doubled
    // again: a"b becomes a\"b, whereas escaping the quote first would give a\\"b.
    return String.valueOf((Object) value).replace("\\", "\\\\").replace("\"", "\\\"")
            .replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
  }

  /**
   * Returns a list that is never null, and empty when the directory is missing or empty. Each file
   * must hold exactly one serialized CrashInfo; the first file that fails to open or read ends the
   * loop, and the reports read before it are still returned.
   */
  public static List<CrashInfo> loadCrashLogs(){
    List<CrashInfo> crashInfoList = new ArrayList<>();
    ObjectInputStream  is;
    CrashInfo crashInfo;
    try{
      File dir = new File(crashLogDir);
      if(dir.exists()){
        File[] listFiles = dir.listFiles();
        if(listFiles!= null){
          for (File file : listFiles) {
            is = openCrashLog(file);
            try {
              crashInfo = (CrashInfo) is.readObject();
              crashInfoList.add(crashInfo);
            } finally {
              // Closing in finally releases the file even when readObject throws, before the
              // exception leaves the loop.
              is.close();
            }
          }
        }
      }
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (OptionalDataException e) {
      e.printStackTrace();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (StreamCorruptedException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return crashInfoList;
  }

  private static ObjectInputStream openCrashLog(File file) throws IOException {
    return new ObjectInputStream(new FileInputStream(file)) {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        // Only CrashInfo is accepted as a class descriptor. Its String fields pass because
        // serialization writes strings without calling resolveClass, so adding a field of any
        // other object type to CrashInfo would make every file fail with InvalidClassException.
        if (!CrashInfo.class.getName().equals(desc.getName())) {
          throw new InvalidClassException(desc.getName(), "unexpected class in crash log");
        }
        return super.resolveClass(desc);
      }
    };
  }


  /**
   * A null list gives null, and an empty list gives an empty string, which CrashThread treats as
   * nothing to send.
   */
  public static String formatAll(List<CrashInfo> crashInfoList){
    if(crashInfoList!= null){
      StringBuffer sbf = new StringBuffer();
      for (CrashInfo crashInfo: crashInfoList) {
        sbf.append(formatRecord(crashInfo));
      }
      return sbf.toString();
    }
    return null;
  }



  /**
   * Deletes every file in the directory at call time, including any written after loadCrashLogs
   * ran. listFiles returns null when the directory does not exist, so the directory must exist
   * before this runs.
   */
  public static void deleteCrashLogs(){
    File file = new File(crashLogDir) ;
    File[] subFile = file.listFiles();
    for(File mFile : subFile){
      mFile.delete();
    }
  }

}
