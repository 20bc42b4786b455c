/*
 * Formats epoch-millisecond times and keeps one SimpleDateFormat per thread in a ThreadLocal,
 * because that class is not safe to share across threads. Each getFormat call reapplies the
 * requested pattern to the thread's single instance, so a format returned earlier changes pattern
 * when getFormat runs again on the same thread.
 */
package app.reader.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

  public static final ThreadLocal<SimpleDateFormat>  formatCache = new ThreadLocal<>();

  public static String formatTime(long time, DateFormat format) {
    return format.format(new Date(time));
  }

  public static String nowString(){
    return formatTime(System.currentTimeMillis(), getDefaultFormat());
  }

  public static SimpleDateFormat getDefaultFormat(){
    return getFormat("yyyy-MM-dd HH:mm:ss");
  }

  public static SimpleDateFormat getFormat(String pattern){
    SimpleDateFormat sdf = formatCache.get();
    if(sdf == null){
      //创建线程专属副本
      sdf = new SimpleDateFormat(pattern, Locale.getDefault());
      formatCache.set(sdf);
    }else {
      //直接重用
      sdf.applyPattern(pattern);
    }
    return sdf;
  }

  public static String formatTimestamp(long timstamp) {
    // Zero is treated as no time and gives an empty string, as does any formatting failure.
    if (timstamp != 0l) {
      try {
        SimpleDateFormat dateFormat = getDefaultFormat();
        return dateFormat.format(timstamp);
      } catch (Exception e) {
        e.printStackTrace();
        return "";
      }
    }
    return "";
  }
}
