/*
 * Turns a help text into the form HelpTextContainer searches by running it through SUBSTITUTIONS
 * in order: b and u tags become a space, a backslash followed by n, r or t becomes a space, and
 * runs of two or more spaces shrink to one. The collapse runs last so that it also merges spaces
 * added by the first two steps.
 */
package com.siemens.lanbeto.concert.tsc.help.globalsearch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HelpTextUtility {
	
	private static interface SubstitutionIF {
		
		public String doIt(String input);
		
	}
	
	/**
	 * Matches only <b>, </b>, <u> and </u> in either case; other tags stay in the text.
	 */
	private static final Pattern HTML_TAG_PATTERN = Pattern.compile("</?[BbUu]>");
	/**
	 * Matches a backslash character followed by n, r or t, not actual newline, return or tab
	 * characters.
	 */
	private static final Pattern ESCAPEDCHAR_PATTERN = Pattern.compile("\\\\n|\\\\r|\\\\t");
	/**
	 * Only space characters count; tabs and newlines are not collapsed.
	 */
	private static final Pattern WHITESPACE_PATTERN= Pattern.compile("[ ]{2,}");

	private static class ReplacePattern implements SubstitutionIF {
		
		private final Pattern find;
		private final String substitution;
		
		public ReplacePattern(Pattern input, String replacement) {
			this.find = input;
			this.substitution = replacement;
		}

		@Override
		public String doIt(String input) {
			// replaceAll reads $ and backslash in the substitution as group references and
			// escapes.
			return find.matcher(input).replaceAll(substitution);
		}
		
	}
	
	private static class DeletePattern extends ReplacePattern {

		public DeletePattern(Pattern input) {
			super(input,"");
		}
	}
	
	private static class ReplaceString implements SubstitutionIF {
		
		private final String find;
		private final String substitution;
		
		public ReplaceString(String input, String replacement) {
			this.find = input;
			this.substitution = replacement;
		}

		@Override
		public String doIt(String input) {
			// String.replace swaps every literal occurrence, with no regex.
			return input.replace(find, substitution);
		}
		
	}
	
	private static class DeleteString extends ReplaceString {

		public DeleteString(String input) {
			super(input,"");
		}
	}
	
	/**
	 * Example with a literal backslash-n: "Foo <b>bar</b>\n" becomes "Foo  bar \n", then "Foo  bar
	 * ", then "Foo bar ".
	 */
	private static final SubstitutionIF []SUBSTITUTIONS = {
		new ReplacePattern(HTML_TAG_PATTERN," ") ,
		new ReplacePattern(ESCAPEDCHAR_PATTERN," ") ,
		new ReplacePattern(WHITESPACE_PATTERN," ")
	};
	
	/**
	 * 
	 * @param inputString normal help text, where some special character
	 *  can occur like HTML tags, escaped characters like '\r' or '\n'.
	 *  This is also the original help text.
	 * @return normalized help text, used for searching.
	 */
	public static String normalizeHelpText( String inputString ) {
		// inputString must not be null, because the first Pattern.matcher call would throw.
		String retVal = inputString;
		for ( SubstitutionIF subst : SUBSTITUTIONS ) {
			retVal = subst.doIt(retVal);
		}
		return retVal;
	}
	
	private HelpTextUtility() {
	}
	
	/**
	 * Prints each normalized value of a fixed properties file and any match of a case-insensitive
	 * Unicode pattern.
	 */
	public static void main( String []args ) {
		File testInput = new File( "n:/vtm/nls/UtcControlGui_help/UTCControlGui_help.properties" );
		if ( testInput.exists() ) {
			BufferedReader br = null;
			try {
				Pattern testPattern = Pattern.compile( "(?iu)\u00fcber" );
				Properties props = new Properties();
				br = new BufferedReader( new FileReader(testInput));
				props.load(br);
				Set<Map.Entry<Object,Object>> entrySet = props.entrySet();
				for ( Map.Entry<Object,Object> entry : entrySet ) {
					String line = (String) entry.getValue();
					String normLine = HelpTextUtility.normalizeHelpText(line);
					System.out.println(normLine);
					Matcher matcher = testPattern.matcher(normLine);
					if ( matcher.find() ) {
						System.out.println("!!! match: "+matcher.group());
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if ( br != null ) {
					try {
						br.close();
					} catch (IOException e) {
						// ignore
					}
				}
			}
		}
	
	}
}
