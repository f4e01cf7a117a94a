package com.cyrolio.leckertagesrezepte.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * A string which optionally contains substitution parts.
 * For example: <code>"Das ist ${einkaufsliste} was ist ${pling}"</code>
 */
public abstract class StringTemplate {
	/**
	 * Shared zero-length array for toArray, so the list allocates a result array of the right
	 * size.
	 */
	private static final StringTemplate[] emptyArray = new StringTemplate[0];

	protected abstract void apply(StringBuilder sb, Resolver resolver);
	protected abstract void appendSource(char substitutionToken, StringBuilder sb);

	public String apply(Resolver r) {
		StringBuilder builder = new StringBuilder();
		apply(builder, r);
		return builder.toString();
	}

	/**
	 * Arguments alternate name and value, e.g. ("a","1","b","2"). With an odd count the trailing
	 * name is ignored, and the first matching name wins. Unknown names resolve to empty, so their
	 * placeholder outputs nothing.
	 */
	public String apply(String... namesAndValues) {
		return apply(name -> {
			for (int i = 0; i < namesAndValues.length - 1; i += 2) {
				if (name.equals(namesAndValues[i])) {
					return Optional.of(namesAndValues[i + 1]);
				}
			}
			return Optional.empty();
		});
	}

	public String toString(char substitutionToken) {
		StringBuilder sb = new StringBuilder();
		appendSource(substitutionToken, sb);
		return sb.toString();
	}

	@Override
	public final String toString() {
		// Always renders with '$'. A template parsed with another token prints differently here
		// than through toString(token).
		return toString('$');
	}

	public interface Resolver {
		Optional<String> get(String name);

		static Resolver fromMap(Map<String, String> map) {
			// A missing key and a null value both give an empty Optional, so the placeholder is
			// dropped.
			return name -> Optional.ofNullable(map.get(name));
		}
	}

	public static Optional<String> tryReplaceAll(String templateString, Resolver resolver) {
		return tryParse(templateString).map(stringTemplate -> stringTemplate.apply(resolver));
	}

	public static StringTemplate empty() {
		return Literal.empty;
	}

	/**
	 * Parses a String as a template.
	 * <strong>Warning:</strong> usually you do **NOT** want to use this function
	 * to parse dynamic strings such as user input. If parsing fails,
	 * this function throws an exception. This behavior is undesirable if the parsed string originates
	 * from an external source - in that case, explicitly use {@link #tryParse(String)} instead.
	 */
	public static StringTemplate parse(String templateString) {
		return tryParse(templateString).orElseThrow(IllegalArgumentException::new);
	}

	/**
	 * Parses a String as a template using the given marker.
	 * <strong>Warning:</strong> usually you do **NOT** want to use this function
	 * to parse dynamic strings such as user input. If parsing fails,
	 * this function throws an exception. This behavior is undesirable if the parsed string originates
	 * from an external source - in that case, explicitly use {@link #tryParse(String, char)} instead.
	 */
	public static StringTemplate parse(String templateString, char substitutionToken) {
		return tryParse(templateString, substitutionToken).orElseThrow(IllegalArgumentException::new);
	}

	private static boolean isWordStart(int ch) {
		return ('a' <= ch && ch <= 'z') || ('A' <= ch && ch <= 'Z') || ch == '_';
	}

	private static boolean isWordConstituent(int ch) {
		return isWordStart(ch) || ('0' <= ch && ch <= '9');
	}

	public static Optional<StringTemplate> tryParse(String templateString) {
		return tryParse(templateString, '$');
	}

	/**
	 * A token followed by a letter or '_' takes letters, digits and '_' as the name. A token
	 * followed by '{' takes everything up to the next '}' as the name, including an empty name or
	 * spaces. A doubled token is a literal token. Returns empty for a trailing token, an unclosed
	 * brace, or any other character after the token. Example: "a$$b${x y}c$d1!" yields literal
	 * "a$b", name "x y", literal "c", name "d1", literal "!".
	 */
	public static Optional<StringTemplate> tryParse(String templateString, char substitutionToken) {
		List<StringTemplate> chunks = new ArrayList<>();
		StringBuilder buf = new StringBuilder();
		int len = templateString.length();
		for (int i = 0; i < len;) {
			int ch = templateString.charAt(i);
			if (ch != substitutionToken) {
				buf.append((char) ch);
				i++;
				continue;
			}
			if (++i >= len) {
				// This substitution token was at the end of the input.
				return Optional.empty();
			}
			ch = templateString.charAt(i);
			if (ch == substitutionToken) {
				// Escaped substitution token
				buf.append(substitutionToken);
				i++;
				continue;
			}
			// The buffer is flushed only when a real substitution follows, so escaped tokens stay
			// merged into the surrounding literal.
			if (buf.length() > 0) {
				chunks.add(new Literal(buf.toString()));
				buf.setLength(0);
			}
			if (isWordStart(ch)) {
				int b = i;
				// The loop body is empty. i stops on the first non-word character, which the outer
				// loop then handles as ordinary text.
				while (++i < len && isWordConstituent(templateString.charAt(i))) {
				}
				String substitutionName = templateString.substring(b, i);
				chunks.add(new Substitution(substitutionName));
				continue;
			}
			if (ch == '{') {
				// Braces do not nest: "${a{b}" gives the name "a{b".
				int end = templateString.indexOf('}', i);
				if (end < 0) {
					// Unterminated variable name
					return Optional.empty();
				}
				String substitutionName = templateString.substring(i + 1, end);
				chunks.add(new Substitution(substitutionName));
				i = end + 1;
				continue;
			}
			// Invalid substitution name at position i, which is a character which is neither a word start nor an opening curly bracket.
			return Optional.empty();
		}
		if (buf.length() > 0) {
			chunks.add(new Literal(buf.toString()));
			buf.setLength(0);
		}
		// Empty input returns the shared empty literal, and a single chunk is returned without a
		// Sequence wrapper.
		switch (chunks.size()) {
			case 0:
				return Optional.of(empty());
			case 1:
				return Optional.of(chunks.get(0));
			default:
				return Optional.of(new Sequence(chunks.toArray(emptyArray)));
		}
	}

	private static final class Literal extends StringTemplate {
		static final StringTemplate empty = new Literal("");

		private final String text;

		Literal(String s) {
			text = s;
		}

		@Override
		protected void apply(StringBuilder sb, Resolver resolver) {
			sb.append(text);
		}

		@Override
		protected void appendSource(char substitutionToken, StringBuilder sb) {
			// Doubles every token so the output parses back to the same text. With '$', the text
			// "5$" becomes "5$$".
			int i, b = 0, len = text.length();
			for (i = 0; i < len;) {
				char ch = text.charAt(i);
				if (ch == substitutionToken) {
					if (b < i) sb.append(text, b, i);
					sb.append(ch);
					sb.append(ch);

					b = ++i;
				} else {
					i++;
				}
			}
			if (b < i) sb.append(text, b, i);
		}
	}

	private static final class Substitution extends StringTemplate {
		private final String name;

		Substitution(String name) {
			this.name = name;
		}

		@Override
		protected void apply(StringBuilder sb, Resolver resolver) {
			resolver.get(name).ifPresent(sb::append);
		}

		@Override
		protected void appendSource(char substitutionToken, StringBuilder sb) {
			// Always writes the braced form, so names parsed from braces (any characters except
			// '}') round-trip unchanged.
			sb.append(substitutionToken);
			sb.append('{');
			sb.append(name);
			sb.append('}');
		}
	}

	private static final class Sequence extends StringTemplate {
		private final StringTemplate[] parts;

		Sequence(StringTemplate[] parts) {
			this.parts = parts;
		}

		@Override
		protected void apply(StringBuilder sb, Resolver resolver) {
			for (StringTemplate part : parts) {
				part.apply(sb, resolver);
			}
		}

		@Override
		protected void appendSource(char substitutionToken, StringBuilder sb) {
			for (StringTemplate part : parts) {
				part.appendSource(substitutionToken, sb);
			}
		}
	}
}
