/*
 * Keeps settings in a one-line local file of comma-separated fields, each XORed with a fixed key;
 * load reads the second field as the sound flag, and both methods swallow every error, so a failed
 * load leaves soundEnabled as it was.
 */
package com.cydavio.junglejump.files;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	
	/**
	 * Changing this key makes existing files decrypt to text that no longer parses, so load keeps
	 * the defaults.
	 */
	private static final String key = "SETTINGS_KEY_PLACEHOLDER"; //secret key
	public static final double version = 1.0; //Current Version of game
	public static boolean soundEnabled = true;
	public 	static String file = ".gamename";
	private static int i;
	public static int mainScore = 0;
	public static int levelNumber = 0; 
	
	/** 
	 * All Loading and Saving of data is done here 
	 * Values are stored as Strings separated by commas,
	 * each value XOR-encrypted with the key
	 */
	
	public static void load () 
	{
		BufferedReader in = null;
		try 
		{
			in = new BufferedReader(new InputStreamReader(Gdx.files.local(file).read())); 

			String line = null;
			String[] scoresArray = null;
			line = in.readLine();
			// The trailing comma written by save adds no extra element, since split drops trailing
			// empty strings.
			scoresArray = line.split(",\\s*"); //files is csv format
			
			for(i = 0; i < scoresArray.length; i++) 
				scoresArray[i] = decryptString(scoresArray[i]);
			
			
			
			
			
			float score = Float.parseFloat(scoresArray[0])/10f;
			
			// Any text other than "true", ignoring case, turns sound off.
			soundEnabled = Boolean.parseBoolean(scoresArray[1]);
			
		} catch (Throwable e) {
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
		
	
	}
	
	public static void save()
	{
		BufferedWriter out = null;
		try 
		{
		
			// Passing false overwrites the file rather than appending.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.local(file).write(false)));
			
			out.write(encryptString(Integer.toString(10)));
			out.write(",");
			
			out.write(encryptString(Boolean.toString(soundEnabled)));
			out.write(",");
		
		} catch (Throwable e) {
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
		
	}
	private static String encryptString(String str) 
	{
	
		StringBuffer sb = new StringBuffer(str);
		int lenStr = str.length();
		int lenKey = key.length();
		for (int i = 0, j = 0; i < lenStr; i++, j++) {
			// The key repeats: with a four-character key, the fifth character is XORed with key
			// character 0 again.
			if (j >= lenKey) j = 0;
			sb.setCharAt(i, (char)(str.charAt(i) ^ key.charAt(j)));
		}
		return sb.toString();
	}
	
	private static String decryptString(String str) {
		// XOR applied twice with the same key restores the input, so decryption reuses encryption.
		return encryptString(str);
	}


}
