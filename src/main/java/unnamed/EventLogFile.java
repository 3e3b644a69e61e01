/*
 * Keeps a plain-text event log in the app's external cache directory: appendEvent adds one block
 * per event, and readEvents parses every block back into two parallel lists and then deletes the
 * file. Each block is an 'Event code: ' line, a 'Params: ' line, one 'key: value' line per
 * parameter and a blank line, and the reader relies on exactly this layout.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventLogFile{

    public static boolean logFileExists(Context context){
        if(context == null){
            return false;
        }

        File file = new File(context.getExternalCacheDir() + File.separator + LogFileConstants.EVENT_LOG_FILE_NAME);

        return file.exists();
    }

    public static void appendEvent(Context context, String code, Map<String, String> map){
        if(context == null){
            return;
        }

        File txtFile = new File(context.getExternalCacheDir() + File.separator + LogFileConstants.EVENT_LOG_FILE_NAME);
        File txtFileParent = txtFile.getParentFile();
        if(txtFileParent != null && !txtFileParent.exists()){
            boolean isMkdirSuccess = txtFileParent.mkdirs();
            if(!isMkdirSuccess){
                return;
            }
        }
        if(!txtFile.exists()){
            try{
                boolean isCreateSuccess = txtFile.createNewFile();
                if(!isCreateSuccess){
                    return;
                }
            } catch(IOException e){
                return;
            }
        }
        // Integer division floors the size, so a 10.9 MB file still counts as 10 and is appended
        // to; writing stops only once the file reaches 11 MB (11 × 1048576 bytes).
        long fileSizeInMb = txtFile.length() / (1024 * 1024);
        // Stop appending once the log grows beyond 10 MB
        if(fileSizeInMb > 10){
            return;
        }
        OutputStreamWriter osw = null;
        FileOutputStream fileOutputStream;
        try{
            // The true flag opens the file in append mode so earlier events stay in place.
            fileOutputStream = new FileOutputStream(txtFile, true);
            osw = new OutputStreamWriter(fileOutputStream);
            StringBuilder sb = new StringBuilder();
            sb.append("Event code: ").append(code).append("\n");
            sb.append("Params: ").append("\n");
            // map must not be null, because the resulting NullPointerException is not caught by
            // the IOException handler. A newline inside a key or value would split the entry
            // across lines and break parsing.
            for(Map.Entry<String, String> entry: map.entrySet()){
                sb.append(entry.getKey()).append(": ").append(entry.getValue()).append("\n");
            }
            sb.append("\n");
            osw.write(sb.toString());
            osw.flush();
        } catch(IOException e){
        } finally{
            try{
                if(osw != null){
                    osw.close();
                }
            } catch(IOException e){
            }
        }
    }

    public static void readEvents(Context context, List<String> codeList, List<Map<String, String>> paramMapList){
        if(context == null){
            return;
        }

        File filepath = new File(context.getExternalCacheDir() + File.separator + LogFileConstants.EVENT_LOG_FILE_NAME);

        BufferedReader bufferedReader = null;
        try{
            // A missing file throws FileNotFoundException, which is caught below, and both lists
            // stay unchanged.
            FileInputStream inputStream = new FileInputStream(filepath);
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            // An empty code means no event header has been seen yet, so nothing is flushed before
            // the first one.
            String code = "";
            Map<String, String> paramsMap = new HashMap<>();
            while((line = bufferedReader.readLine()) != null){
                if(line.startsWith("Event code: ")){
                    if(!code.isEmpty()){
                        codeList.add(code);
                        paramMapList.add(paramsMap);
                        paramsMap = new HashMap<>();
                    }
                    // 12 is the length of the 'Event code: ' prefix.
                    code = line.substring(12);
                } else if(line.contains(": ") && !line.equals("Params: ")){
                    // The limit of 2 splits at the first ': ' only, so a value such as 'a: b'
                    // survives intact.
                    String[] split = line.split(": ", 2);
                    paramsMap.put(split[0], split[1]);
                }
            }
            if(!code.isEmpty()){
                codeList.add(code);
                paramMapList.add(paramsMap);
            }
        } catch(IOException e){
        } finally{
            try{
                if(bufferedReader != null){
                    bufferedReader.close();
                }
            } catch(IOException e){
            }
            // The file is deleted even when reading failed partway, so events after an I/O error
            // are lost.
            if(filepath.exists()){
                filepath.delete();
            }
        }
    }

}
