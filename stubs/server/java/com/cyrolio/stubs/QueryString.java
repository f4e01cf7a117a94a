/*
 * Stands in for the search engine behind the content API's GET search (next.client.ComposerService):
 * a small Lucene query-string parser and evaluator over the stand-in's JSON documents. It knows
 * field terms, phrases, wildcards (* ?), ranges ([a TO b], {a TO b}, * for open ends, ES date math
 * such as now-1000d or now/d), AND/OR/NOT, && || ! + -, parentheses and field groups (f:(a OR b)).
 * Adjacent clauses without an operator are ORed, as with Lucene's default operator.
 * Fields under documentData.* are text (case-insensitive words, word-prefix match for words of
 * three or more letters); all other fields are keywords (exact value).
 */
package com.cyrolio.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QueryString {
    /** A document as the query sees it: all values found under a dotted path (arrays flattened). */
    interface Doc {
        List<JsonElement> values(String path);
    }

    /** A parsed clause; score counts the leaf clauses that matched. */
    interface Node {
        boolean test(Doc doc, int[] score);
    }

    static final class ParseException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ParseException(String message) {
            super(message);
        }
    }

    static final Node MATCH_ALL = (doc, score) -> true;

    /** Searched by a term without a field. */
    static final List<String> DEFAULT_FIELDS = List.of(
            "documentData.headline",
            "documentData.introductionText",
            "documentData.paragraphs.text",
            "documentData.paragraphs.recipe.category",
            "documentData.paragraphs.recipe.ingredientGroups.ingredients.ingredientName");

    static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX");

    private final String s;
    private int i;

    private QueryString(String s) {
        this.s = s;
    }

    static Node parse(String query) {
        if (query == null || query.isBlank()) return MATCH_ALL;
        QueryString p = new QueryString(query);
        Node n = p.or(null);
        p.ws();
        if (p.i < p.s.length()) throw new ParseException("unexpected '" + p.s.charAt(p.i) + "' at " + p.i);
        return n;
    }

    // ---- parser

    private Node or(String field) {
        List<Node> any = new ArrayList<>(List.of(and(field)));
        while (true) {
            ws();
            if (i >= s.length() || s.charAt(i) == ')') break;
            if (!word("OR")) sym("||");
            any.add(and(field));
        }
        if (any.size() == 1) return any.get(0);
        return (doc, score) -> {
            boolean hit = false;
            for (Node n : any) hit |= n.test(doc, score);
            return hit;
        };
    }

    private Node and(String field) {
        List<Node> all = new ArrayList<>(List.of(not(field)));
        while (true) {
            ws();
            if (word("AND") || sym("&&")) all.add(not(field));
            else break;
        }
        if (all.size() == 1) return all.get(0);
        return (doc, score) -> {
            for (Node n : all) if (!n.test(doc, score)) return false;
            return true;
        };
    }

    private Node not(String field) {
        ws();
        if (word("NOT") || sym("!") || sym("-")) {
            Node n = not(field);
            return (doc, score) -> !n.test(doc, new int[1]);
        }
        // A leading + is read and dropped here, so +a b still matches a document that has only b;
        // in Lucene, + makes its clause required.
        sym("+");
        return primary(field);
    }

    private Node primary(String field) {
        ws();
        if (i >= s.length()) throw new ParseException("query ends early");
        char c = s.charAt(i);
        if (c == '(') {
            i++;
            Node n = or(field);
            ws();
            if (i >= s.length() || s.charAt(i) != ')') throw new ParseException("missing ')'");
            i++;
            return n;
        }
        if (c == '[' || c == '{') return range(field);
        if (c == '"') return phrase(field);
        Term t = term();
        if (field == null && i < s.length() && s.charAt(i) == ':') {
            i++;
            if (t.text.isEmpty()) throw new ParseException("empty field name at " + i);
            // _exists_:f is taken here as a field named _exists_, so it matches nothing. In
            // Elasticsearch it matches documents that have field f.
            return primary(t.text);
        }
        return leaf(field, (f, v) -> termMatches(f, v, t));
    }

    private record Term(String text, Pattern wildcard) {
    }

    private Term term() {
        StringBuilder text = new StringBuilder();
        StringBuilder regex = new StringBuilder();
        boolean wild = false;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                text.append(s.charAt(i + 1));
                regex.append(Pattern.quote(String.valueOf(s.charAt(i + 1))));
                i += 2;
                continue;
            }
            // A slash does not end or start anything here, so /regex/ is read as a plain term;
            // Lucene treats text between slashes as a regular expression.
            if (Character.isWhitespace(c) || "()[]{}\":".indexOf(c) >= 0) break;
            if (c == '^' || c == '~') { // boost and fuzziness: read and ignored
                i++;
                while (i < s.length() && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                continue;
            }
            if (c == '*' || c == '?') {
                wild = true;
                regex.append(c == '*' ? ".*" : ".");
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
            text.append(c);
            i++;
        }
        if (text.length() == 0) throw new ParseException("expected a term at " + i);
        return new Term(text.toString(), wild ? Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE) : null);
    }

    private Node phrase(String field) {
        i++;
        StringBuilder text = new StringBuilder();
        while (i < s.length() && s.charAt(i) != '"') {
            if (s.charAt(i) == '\\' && i + 1 < s.length()) i++;
            text.append(s.charAt(i++));
        }
        if (i >= s.length()) throw new ParseException("unterminated phrase");
        // A ~n slop or ^n boost after the closing quote is not read here. The parse then fails at
        // ~ or ^, because no term follows it. In Lucene these set proximity or boost.
        i++;
        String phrase = text.toString();
        return leaf(field, (f, v) -> isText(f)
                ? textMatches(v.getAsString(), phrase, false)
                : v.getAsString().equals(phrase));
    }

    private Node range(String field) {
        boolean incLo = s.charAt(i++) == '[';
        int start = i;
        while (i < s.length() && s.charAt(i) != ']' && s.charAt(i) != '}') i++;
        if (i >= s.length()) throw new ParseException("unterminated range");
        boolean incHi = s.charAt(i) == ']';
        String[] parts = s.substring(start, i).trim().split("\\s+");
        i++;
        if (parts.length != 3 || !parts[1].equals("TO")) throw new ParseException("range must read [a TO b]");
        String lo = parts[0].replace("\\", "");
        String hi = parts[2].replace("\\", "");
        return leaf(field, (f, v) -> {
            if (!lo.equals("*")) {
                Integer c = compare(v, lo, false);
                if (c == null || c < 0 || (c == 0 && !incLo)) return false;
            }
            if (!hi.equals("*")) {
                Integer c = compare(v, hi, true);
                if (c == null || c > 0 || (c == 0 && !incHi)) return false;
            }
            return true;
        });
    }

    private interface ValueTest {
        boolean test(String field, JsonPrimitive value);
    }

    private static Node leaf(String field, ValueTest test) {
        // A field of * searches only DEFAULT_FIELDS here, whereas in Elasticsearch * searches
        // every field.
        List<String> fields = field == null || field.equals("*") ? DEFAULT_FIELDS : List.of(field);
        return (doc, score) -> {
            for (String f : fields) {
                for (JsonElement e : doc.values(f)) {
                    if (e.isJsonPrimitive() && test.test(f, e.getAsJsonPrimitive())) {
                        // Each matching leaf adds one here. Elasticsearch ranks hits by BM25
                        // relevance instead, so results ordered by score can differ.
                        score[0]++;
                        return true;
                    }
                }
            }
            return false;
        };
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private boolean sym(String op) {
        if (!s.startsWith(op, i)) return false;
        i += op.length();
        return true;
    }

    private boolean word(String op) {
        int end = i + op.length();
        if (!s.startsWith(op, i) || (end < s.length() && !Character.isWhitespace(s.charAt(end)) && s.charAt(end) != '(')) return false;
        i = end;
        return true;
    }

    // ---- matching

    static boolean isText(String field) {
        return field.startsWith("documentData.");
    }

    private static boolean termMatches(String field, JsonPrimitive v, Term t) {
        String value = v.getAsString();
        if (t.wildcard != null) {
            if (t.wildcard.matcher(value).matches()) return true;
            if (isText(field)) for (String w : words(value)) if (t.wildcard.matcher(w).matches()) return true;
            return false;
        }
        if (v.isNumber()) {
            Double d = number(t.text);
            return d != null && d == v.getAsDouble();
        }
        if (v.isBoolean()) return value.equalsIgnoreCase(t.text);
        return isText(field) ? textMatches(value, t.text, true) : value.equals(t.text);
    }

    /** The query's words must appear in a row in the value's words; a word may match a longer word's start. */
    private static boolean textMatches(String value, String query, boolean prefix) {
        List<String> have = words(value);
        List<String> want = words(query);
        if (want.isEmpty()) return false;
        for (int start = 0; start + want.size() <= have.size(); start++) {
            boolean all = true;
            for (int k = 0; k < want.size() && all; k++) {
                String h = have.get(start + k);
                String w = want.get(k);
                all = h.equals(w) || (prefix && w.length() >= 3 && w.chars().allMatch(Character::isLetter) && h.startsWith(w));
            }
            if (all) return true;
        }
        return false;
    }

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.GERMANY).split("[^\\p{L}\\p{N}_]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** Compares a document value with a range bound; null when they cannot be compared. */
    private static Integer compare(JsonPrimitive v, String bound, boolean upper) {
        if (v.isNumber()) {
            Double b = number(bound);
            return b == null ? null : Double.compare(v.getAsDouble(), b);
        }
        String value = v.getAsString();
        Instant at = instant(value);
        if (at != null) {
            Instant b = dateMath(bound, upper);
            return b == null ? null : at.compareTo(b);
        }
        Double a = number(value), b = number(bound);
        if (a != null && b != null) return Double.compare(a, b);
        return value.compareTo(bound);
    }

    /** Orders two values of a sort field: numbers, then timestamps, then strings. */
    static int compareValues(JsonPrimitive a, JsonPrimitive b) {
        if (a.isNumber() && b.isNumber()) return Double.compare(a.getAsDouble(), b.getAsDouble());
        Instant x = instant(a.getAsString()), y = instant(b.getAsString());
        if (x != null && y != null) return x.compareTo(y);
        return a.getAsString().compareTo(b.getAsString());
    }

    private static Double number(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static final List<Function<String, Instant>> DATE_FORMS = List.of(
            t -> OffsetDateTime.parse(t).toInstant(),
            t -> OffsetDateTime.parse(t, TIMESTAMP).toInstant(),
            t -> LocalDate.parse(t).atStartOfDay(ZoneOffset.UTC).toInstant());

    static Instant instant(String text) {
        for (Function<String, Instant> form : DATE_FORMS) {
            try {
                return form.apply(text);
            } catch (RuntimeException ignored) {
                // next form
            }
        }
        return null;
    }

    private static final Pattern DATE_MATH = Pattern.compile("now((?:[+-]\\d+[yMwdhHms])*)(?:/([yMwdhHms]))?");
    private static final Pattern DATE_STEP = Pattern.compile("([+-])(\\d+)([yMwdhHms])");

    /** ES date math relative to now (UTC); an upper bound rounded with /unit reaches to the end of that unit. */
    static Instant dateMath(String text, boolean upper) {
        Matcher m = DATE_MATH.matcher(text);
        // Only date math that starts with now is read here. Elasticsearch also accepts an explicit
        // date followed by || and steps; such a bound goes to instant here, gives null, and so the
        // range never matches.
        if (!m.matches()) return instant(text);
        ZonedDateTime t = ZonedDateTime.now(ZoneOffset.UTC);
        Matcher step = DATE_STEP.matcher(m.group(1));
        while (step.find()) {
            long n = Long.parseLong(step.group(2)) * (step.group(1).equals("-") ? -1 : 1);
            t = t.plus(n, unit(step.group(3)));
        }
        if (m.group(2) != null) {
            ChronoUnit u = unit(m.group(2));
            if (u == ChronoUnit.YEARS) t = t.withDayOfYear(1).truncatedTo(ChronoUnit.DAYS);
            else if (u == ChronoUnit.MONTHS) t = t.withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS);
            else if (u == ChronoUnit.WEEKS) t = t.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(ChronoUnit.DAYS);
            else t = t.truncatedTo(u);
            // Rounding here depends only on which end the bound sits at. In Elasticsearch it also
            // depends on inclusiveness: with {now/d as the lower bound or now/d} as the upper
            // bound, the whole day is left out. Here only the day's first or last millisecond is
            // left out.
            if (upper) t = t.plus(1, u).minus(1, ChronoUnit.MILLIS);
        }
        return t.toInstant();
    }

    private static ChronoUnit unit(String u) {
        return Map.of("y", ChronoUnit.YEARS, "M", ChronoUnit.MONTHS, "w", ChronoUnit.WEEKS, "d", ChronoUnit.DAYS,
                "h", ChronoUnit.HOURS, "H", ChronoUnit.HOURS, "m", ChronoUnit.MINUTES).getOrDefault(u, ChronoUnit.SECONDS);
    }

    /** Splits "a:desc,b:asc" into field/descending pairs. */
    static List<String[]> sortKeys(String sort) {
        List<String[]> keys = new ArrayList<>();
        if (sort == null || sort.isBlank()) return keys;
        for (String part : sort.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) continue;
            int colon = p.lastIndexOf(':');
            String field = colon < 0 ? p : p.substring(0, colon);
            String dir = colon < 0 ? "asc" : p.substring(colon + 1).toLowerCase(Locale.ROOT);
            if (!Arrays.asList("asc", "desc").contains(dir)) throw new ParseException("bad sort order: " + p);
            keys.add(new String[] {field, dir});
        }
        return keys;
    }
}
