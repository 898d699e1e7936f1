/*
 * Appends one line per event to the app-private file tbattery_log.txt and shows a toast for
 * errors. writeLog creates a fresh AppSettings through initPrefs, writes when the log setting is 1
 * or the tag is "ER", and stamps each line with getTimestamp, which pads its fields through
 * padTwoDigits. Any failure while writing is swallowed.
 */
package com.solvitix.tbattery;

import android.content.Context;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Calendar;

public class ErrorLog {
	
	/* Objeto de Preferencias */
	AppSettings prefs;
	
	/* Obtener cadena con fecha y hora actual */
	private String getTimestamp(){
    	
    	String timestamp = "";
    	final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months start at 0, so January is 0 here and is printed as "01".
        String month = String.valueOf(c.get(Calendar.MONTH) + 1);
        String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        String minute = String.valueOf(c.get(Calendar.MINUTE));
        String second = String.valueOf(c.get(Calendar.SECOND));
        
        try{
        	timestamp = year + "-" + padTwoDigits(month) + "-" + padTwoDigits(day) + " " 
                    + padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second); 
	        return timestamp;
        }catch(Exception ex){}
        
        return timestamp;
        
    }
	
    /* Rellenar con ceros a la izquierda */
	private String padTwoDigits(Object decimal){
    	
    	String string = String.valueOf(decimal);
    	
    	try{
	    	// Only one-character values are padded, so "7" becomes "07" while "12" passes through
	    	// unchanged.
	    	if(string.length() == 1){
	    		string = String.format("%02d", Integer.parseInt(String.valueOf(decimal)));
	    	}
    	}catch(Exception ex){}
    	
    	return string;
    	
    }
	
	private void initPrefs(Context ctx){
		try{
			prefs = new AppSettings();
		}catch(Exception ex){}
	}
	
	/* write log */
	public void writeLog(Context ctx, String tag, String clase, String metodo, String msgerr){
		
		try{
			
			initPrefs(ctx);
			
			/* Verificar si habilitamos el 'write file log' */
			if(prefs.getLog(ctx) == 1 || tag.equals("ER")){
								
				// MODE_APPEND keeps earlier entries, so the file grows with every call.
				FileOutputStream outstream = ctx.openFileOutput("tbattery_log.txt",Context.MODE_PRIVATE | Context.MODE_APPEND);
				OutputStreamWriter outstreamwriter = new OutputStreamWriter(outstream);
				// Each line reads timestamp | app version | tag | class | method | message and
				// ends with CRLF.
				String strbuffer = getTimestamp() + " | " + ctx.getResources().getString(R.string.app_version)
						+ " | " + tag + " | " + clase + " | " + metodo + " | " + msgerr;
				outstreamwriter.append(strbuffer + "\r\n");
				outstreamwriter.flush();
				outstreamwriter.close();
				
			}

			if(tag.equals("ER")){
				Toast.makeText(ctx, ctx.getResources().getString(R.string.str_error_clslog), Toast.LENGTH_SHORT).show();
			}
			
		}catch(Exception ex){}
		
	}		
	
}
