/*
 * Stands in for the content repository behind the content API (next.client.ComposerService): it
 * loads the recipes and pages of stubs/server/data (recipes.json, pages.json), dates them relative
 * to today, and builds from them the search index documents (documentMeta / publicationMeta /
 * documentData, the field names the app's queries use), the teasers and the Article pages in the
 * JSON shapes the app's Gson classes in com.cyrolio.next.client read. Category, overview and
 * lexicon pages are computed from the recipes on each request. "${base}" in any answer is replaced
 * by the server's base URL.
 */
package com.cyrolio.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class ContentStore {
    static final String BRAND = "lecker";
    static final ZoneId BERLIN = ZoneId.of("Europe/Berlin");
    private static final int PAGE_SIZE = 6;

    /** One document: a recipe, an article or a structure term (static or computed). */
    static final class Entry {
        String id, type, kind, url, title, category, imageId, capi;
        Instant display;
        double rating;
        JsonObject spec, teaser, index;
        JsonArray paragraphs = new JsonArray();
    }

    record Hits(int total, List<JsonObject> teasers) {
    }

    final List<Entry> entries = new ArrayList<>();
    final Map<String, Entry> byId = new HashMap<>();
    final Map<String, Entry> byUrl = new HashMap<>();
    final Map<String, String> redirects = new HashMap<>();
    final Map<String, Integer> pollAnswers = new HashMap<>();
    final List<String> hotOrNotIds = new ArrayList<>();
    final Map<String, String> vgWortCodes = new HashMap<>();
    private final Map<String, Entry> categories = new LinkedHashMap<>();
    private final LocalDate today = LocalDate.now(BERLIN);
    private JsonArray menu = new JsonArray();

    // ---- loading

    static ContentStore load() throws IOException {
        ContentStore store = new ContentStore();
        store.build(JsonParser.parseString(read("recipes.json")).getAsJsonObject(),
                JsonParser.parseString(read("pages.json")).getAsJsonObject());
        return store;
    }

    /** The data folder: -Dstubs.data, else stubs/server/data (or data) in the working directory or above it, else the classpath. */
    private static String read(String name) throws IOException {
        byte[] data = file(name);
        if (data == null) throw new IOException("stub data file not found: " + name + " (set -Dstubs.data=<dir>)");
        return new String(data, StandardCharsets.UTF_8);
    }

    /** A file of the data folder, found as read finds it; null if there is none. */
    static byte[] file(String name) throws IOException {
        String prop = System.getProperty("stubs.data");
        List<Path> candidates = new ArrayList<>();
        if (prop != null) candidates.add(Path.of(prop));
        for (Path p = Path.of("").toAbsolutePath(); p != null; p = p.getParent()) {
            candidates.add(p.resolve("stubs/server/data"));
            candidates.add(p.resolve("data"));
        }
        for (Path dir : candidates) {
            if (Files.isRegularFile(dir.resolve(name)) && Files.isRegularFile(dir.resolve("pages.json"))) {
                return Files.readAllBytes(dir.resolve(name));
            }
        }
        for (String res : new String[] {"/stubs/server/data/" + name, "/" + name}) {
            try (InputStream in = ContentStore.class.getResourceAsStream(res)) {
                if (in != null) return in.readAllBytes();
            }
        }
        return null;
    }

    private void build(JsonObject recipes, JsonObject pages) {
        redirects.putAll(pages.getAsJsonObject("redirects").entrySet().stream()
                .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getAsString())));
        List<Entry> statics = new ArrayList<>();
        for (JsonElement el : pages.getAsJsonArray("pages")) {
            JsonObject p = el.getAsJsonObject();
            Entry e = new Entry();
            e.spec = p;
            e.id = p.get("id").getAsString();
            e.type = p.get("type").getAsString();
            e.kind = str(p, "kind", "static");
            e.url = p.get("url").getAsString();
            e.title = p.get("headline").getAsString();
            e.category = str(p, "category", null);
            e.imageId = str(p, "imageId", null);
            e.display = at(p.has("days") ? p.get("days").getAsInt() : 30);
            if (e.kind.equals("category")) categories.put(e.category, e);
            statics.add(e);
        }
        for (JsonElement el : recipes.getAsJsonArray("recipes")) add(recipe(el.getAsJsonObject()));
        for (Entry e : statics) {
            if (e.kind.equals("category")) {
                e.imageId = inCategory(e.category).stream().map(r -> r.imageId).findFirst().orElse(e.imageId);
            }
            add(e);
        }
        for (Entry e : entries) e.teaser = teaser(e);
        for (Entry e : statics) {
            JsonArray paras = e.spec.has("paragraphs") ? e.spec.getAsJsonArray("paragraphs") : new JsonArray();
            e.paragraphs = expand(paras.deepCopy()).getAsJsonArray();
        }
        menu = menu();
        for (Entry e : entries) {
            e.index = index(e);
            scanPolls(e.paragraphs);
            if (e.type.equals("article")) vgWortCodes.put(vgWortCode(e), e.id);
        }
    }

    private void add(Entry e) {
        entries.add(e);
        byId.put(e.id, e);
        byUrl.put(e.url, e);
    }

    private Instant at(int daysAgo) {
        return today.minusDays(daysAgo).atTime(6, 0).atZone(BERLIN).toInstant();
    }

    static String ts(Instant t) {
        return QueryString.TIMESTAMP.withZone(ZoneOffset.UTC).format(t);
    }

    // ---- recipes

    private Entry recipe(JsonObject r) {
        Entry e = new Entry();
        e.spec = r;
        e.capi = r.get("capi").getAsString();
        e.id = "a" + e.capi;
        e.type = "article";
        e.kind = "recipe";
        e.url = "/rezepte/" + r.get("slug").getAsString();
        e.title = r.get("title").getAsString();
        e.category = r.get("cat").getAsString();
        e.imageId = "img" + e.capi;
        e.rating = r.getAsJsonArray("rating").get(0).getAsDouble();
        // A recipe promoted in the future was published before: it shows its "shown" date (or 30 days ago).
        int rotd = r.has("rotd") ? r.get("rotd").getAsInt() : -1;
        int shown = r.has("shown") ? r.get("shown").getAsInt() : rotd >= 0 ? rotd : 30;
        e.display = at(shown);
        JsonArray time = r.getAsJsonArray("time"), nutr = r.getAsJsonArray("nutr");

        JsonObject image = obj("imageId", e.imageId, "imageCredit", "Stub-Studio",
                "imageDescription", obj("plain", e.title, "html", "<p>" + e.title + "</p>"));
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonElement> g : r.getAsJsonObject("ing").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement line : g.getValue().getAsJsonArray()) list.add(ingredient(line.getAsString()));
            groups.add(obj("name", g.getKey(), "ingredients", list));
        }
        JsonArray steps = new JsonArray();
        for (JsonElement s : r.getAsJsonArray("steps")) {
            steps.add(obj("step", obj("plain", s.getAsString(), "html", "<p>" + s.getAsString() + "</p>")));
        }
        int prep = time.get(0).getAsInt(), cook = time.get(1).getAsInt();
        JsonObject recipe = obj(
                "cookingTime", obj("preparation", prep, "cooking", cook, "idle", time.get(2).getAsInt(), "cookingTotal", prep + cook),
                "difficultyText", r.get("diff").getAsString(),
                "flavour", r.has("flavour") ? r.get("flavour") : new JsonArray(),
                "meal", r.has("meal") ? r.get("meal") : new JsonArray(),
                "course", str(r, "course", e.category),
                "category", e.category,
                "ingredientGroups", groups,
                "instructionGroups", arr(obj("name", "Zubereitung", "instructions", steps)),
                "nutritionFacts", obj("servingUnit", "Portion", "calories", nutr.get(0).getAsInt(), "carbohydrate", nutr.get(1).getAsInt(),
                        "protein", nutr.get(2).getAsInt(), "fat", nutr.get(3).getAsInt()),
                "serving", obj("quantity", r.get("serves").getAsInt(), "servingUnit", str(r, "unit", "Portionen"), "yield", str(r, "yield", null)),
                "dietaryConsiderations", r.has("diet") ? r.get("diet") : new JsonArray());
        e.paragraphs.add(para("image", image));
        e.paragraphs.add(para("recipe", recipe));
        if (r.has("tip")) e.paragraphs.add(para("text", new JsonPrimitive("<p><strong>Tipp:</strong> " + r.get("tip").getAsString() + "</p>")));
        if (r.has("video")) {
            e.paragraphs.add(para("video", obj("layout", obj("size", "large"), "html", null, "capiId", "v" + e.capi, "autoPlay", false,
                    "title", "Video: " + e.title, "videoProvider", "Stub-Video")));
        }
        if (r.has("hot")) {
            e.paragraphs.add(para("hotOrNot", obj("question", e.title + ": hot or not?", "reference", obj("assetType", "article", "assetId", e.id))));
        }
        String catUrl = categoryUrl(e.category);
        JsonArray tags = new JsonArray();
        if (catUrl != null) tags.add(obj("name", e.category, "url", catUrl));
        tags.add(obj("name", "Rezepte von A bis Z", "url", "/lexikon"));
        e.paragraphs.add(para("relatedTags", obj("title", "Mehr Rezepte", "tags", tags)));
        return e;
    }

    private String categoryUrl(String category) {
        Entry c = categories.get(category);
        return c == null ? null : c.url;
    }

    private static final Pattern INGREDIENT = Pattern.compile(
            "(?:(etwas|ca\\.|evtl\\.|einige)\\s+)?([0-9][0-9/.,½¼¾-]*)?\\s*"
                    + "(?:(g|kg|mg|ml|l|cl|EL|TL|Prise|Prisen|Pck\\.|Dose|Dosen|Bund|Zehe|Zehen|Stück|Stiel|Stiele|Scheibe|Scheiben|Becher|Glas|Msp\\.|Handvoll|Zweig|Zweige|Tasse|Tassen)\\s+)?"
                    + "(.+?)(?:,\\s*(.+))?");

    /** "200 g Mehl, gesiebt" → quantity 200, unit g, name Mehl, postfix gesiebt. */
    private static JsonObject ingredient(String line) {
        Matcher m = INGREDIENT.matcher(line.trim());
        if (!m.matches()) return obj("ingredientName", line);
        return obj("quantityPrefix", m.group(1), "quantity", m.group(2), "unit", m.group(3), "unitPostfix", null,
                "ingredientPrefix", null, "ingredientName", m.group(4), "ingredientPostfix", m.group(5));
    }

    private List<JsonObject> usages(Entry e) {
        JsonObject r = e.spec;
        List<JsonObject> out = new ArrayList<>();
        if (!e.kind.equals("recipe")) {
            out.add(usage("lecker.de", List.of("article"), e.display));
            return out;
        }
        if (r.has("rotd")) out.add(usage("lecker.de", List.of("recipeoftheday"), at(r.get("rotd").getAsInt())));
        if (r.has("usages")) {
            for (JsonElement u : r.getAsJsonArray("usages")) {
                JsonObject o = u.getAsJsonObject();
                List<String> tags = new ArrayList<>();
                o.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
                out.add(usage("lecker.de", tags, at(o.get("days").getAsInt())));
            }
        }
        if (r.has("print")) out.add(usage("LECKER", List.of("print"), e.display));
        if (out.isEmpty()) out.add(usage("lecker.de", List.of("recipe"), e.display));
        return out;
    }

    private static JsonObject usage(String brand, List<String> tags, Instant date) {
        JsonArray t = new JsonArray();
        tags.forEach(t::add);
        return obj("usage", obj("brand", brand, "publicationTags", t, "publicationDate", ts(date)));
    }

    // ---- teasers, index documents, pages

    private static JsonObject croppings() {
        JsonObject sq = obj("x1", "0", "y1", "0", "x2", "600", "y2", "600");
        return obj("square", sq, "portrait", obj("x1", "100", "y1", "0", "x2", "500", "y2", "600"),
                "landscape", obj("x1", "0", "y1", "100", "x2", "600", "y2", "438"));
    }

    private JsonObject teaser(Entry e) {
        JsonObject s = e.spec;
        boolean recipe = e.kind.equals("recipe");
        JsonArray usages = new JsonArray();
        if (e.type.equals("article")) usages(e).forEach(usages::add);
        JsonObject t = obj("assetId", e.id, "assetType", e.type, "url", e.url,
                "articleType", recipe ? "recipe" : str(s, "articleType", null), "hasAutoPlay", false,
                "imageId", e.imageId, "imageCredit", e.imageId == null ? null : "Stub-Studio", "croppings", croppings(),
                "foreignIds", recipe ? arr(obj("fName", "Recipe-CAPI-ID", "fId", e.capi)) : new JsonArray(),
                "titleLong", e.title, "titleShort", e.title.length() > 30 ? e.title.substring(0, 29) + "…" : e.title,
                "textLong", str(s, "intro", null), "textShort", str(s, "intro", null),
                "roofline", recipe ? e.category : str(s, "roofline", null), "usages", usages);
        if (recipe) {
            JsonArray time = s.getAsJsonArray("time");
            t.addProperty("cookingTime", time.get(0).getAsInt() + time.get(1).getAsInt());
            t.addProperty("difficultyText", s.get("diff").getAsString());
            t.add("dietaryConsiderations", s.has("diet") ? s.get("diet") : new JsonArray());
        }
        if (s.has("teaser")) s.getAsJsonObject("teaser").entrySet().forEach(x -> t.add(x.getKey(), x.getValue()));
        return t;
    }

    /** Replaces every {"ref": id-or-capi} with that document's teaser and every {"days": n} with the timestamp n days ago. */
    private JsonElement expand(JsonElement el) {
        if (el.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : el.getAsJsonArray()) out.add(expand(x));
            return out;
        }
        if (!el.isJsonObject()) return el;
        JsonObject o = el.getAsJsonObject();
        if (o.size() == 1 && o.has("ref")) {
            String ref = o.get("ref").getAsString();
            Entry target = byId.containsKey(ref) ? byId.get(ref) : byId.get("a" + ref);
            if (target == null) throw new IllegalStateException("unknown ref in pages.json: " + ref);
            return target.teaser.deepCopy();
        }
        if (o.size() == 1 && o.has("days")) return new JsonPrimitive(ts(at(o.get("days").getAsInt())));
        JsonObject out = new JsonObject();
        o.entrySet().forEach(x -> out.add(x.getKey(), expand(x.getValue())));
        return out;
    }

    private JsonObject index(Entry e) {
        JsonArray usages = new JsonArray();
        usages(e).forEach(usages::add);
        JsonArray rating = e.spec.has("rating") ? e.spec.getAsJsonArray("rating") : arr(0, 0);
        return obj(
                "documentMeta", obj("foreignIds", e.teaser.get("foreignIds"), "displayDate", ts(e.display),
                        "rating", obj("value", rating.get(0), "count", rating.get(1))),
                "publicationMeta", obj("usages", usages),
                "documentData", obj("headline", e.title, "introductionText", str(e.spec, "intro", null), "paragraphs", e.paragraphs));
    }

    private void scanPolls(JsonElement el) {
        if (el.isJsonArray()) el.getAsJsonArray().forEach(this::scanPolls);
        if (!el.isJsonObject()) return;
        JsonObject o = el.getAsJsonObject();
        String type = str(o, "paragraphType", "");
        if (type.equals("hotOrNot")) hotOrNotIds.add(o.getAsJsonObject("hotOrNot").getAsJsonObject("reference").get("assetId").getAsString());
        if (type.equals("poll")) {
            JsonObject p = o.getAsJsonObject("poll");
            pollAnswers.put(p.getAsJsonObject("reference").get("assetId").getAsString(), p.getAsJsonArray("answers").size());
        }
        o.entrySet().forEach(x -> scanPolls(x.getValue()));
    }

    static String vgWortCode(Entry e) {
        return UUID.nameUUIDFromBytes(("vgwort:" + e.id).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private List<Entry> recipes() {
        return entries.stream().filter(e -> e.kind.equals("recipe") && !e.display.isAfter(Instant.now()))
                .sorted(Comparator.comparing((Entry e) -> e.display).reversed()).collect(Collectors.toList());
    }

    private List<Entry> inCategory(String category) {
        return recipes().stream().filter(r -> r.category.equals(category)).collect(Collectors.toList());
    }

    private JsonArray menu() {
        JsonArray kids = new JsonArray();
        categories.values().forEach(c -> kids.add(obj("name", c.title, "url", c.url, "target", "_self", "children", new JsonArray())));
        return arr(obj("name", "Rezepte", "url", "/rezepte", "target", "_self", "children", kids),
                obj("name", "Ratgeber", "url", "/ratgeber/grillen", "target", "_self", "children", new JsonArray()),
                obj("name", "Lexikon", "url", "/lexikon", "target", "_self", "children", new JsonArray()));
    }

    private static char initial(String title) {
        char c = Character.toUpperCase(title.charAt(0));
        return c == 'Ä' ? 'A' : c == 'Ö' ? 'O' : c == 'Ü' ? 'U' : c;
    }

    /** The Article JSON for a document; params are the query of the page URL (page, letter). Null if there is no such page. */
    JsonObject page(Entry e, Map<String, String> params) {
        JsonArray paras = e.paragraphs;
        String headline = e.title;
        int page = 1, pages = 1;
        if (e.kind.equals("category")) {
            List<Entry> list = inCategory(e.category);
            pages = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            try {
                page = Integer.parseInt(params.getOrDefault("page", "1"));
            } catch (NumberFormatException ex) {
                return null;
            }
            if (page < 1 || page > pages) return null;
            JsonArray others = new JsonArray();
            categories.values().stream().filter(c -> c != e).forEach(c -> others.add(c.teaser.deepCopy()));
            JsonArray teasers = new JsonArray();
            list.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(r -> teasers.add(r.teaser.deepCopy()));
            paras = paras.deepCopy();
            paras.add(para("childTagsTeaserGroup", obj("teasers", others)));
            paras.add(para("interline", obj("breakBefore", false, "heading", "h2", "anchor", "neu", "text", "Neueste Rezepte: " + e.title)));
            paras.add(para("pageableTeaserGroup", obj("teaserGroupType", "list", "teasers", teasers)));
            if (page > 1) headline += " – Seite " + page;
        } else if (e.kind.equals("lexicon")) {
            Map<Character, List<Entry>> byLetter = new TreeMap<>();
            recipes().forEach(r -> byLetter.computeIfAbsent(initial(r.title), k -> new ArrayList<>()).add(r));
            String letter = params.getOrDefault("letter", String.valueOf(byLetter.keySet().iterator().next())).toUpperCase(Locale.ROOT);
            if (letter.length() != 1 || !byLetter.containsKey(letter.charAt(0))) return null;
            JsonObject alphabet = new JsonObject();
            for (char c = 'A'; c <= 'Z'; c++) alphabet.addProperty(String.valueOf(c), byLetter.containsKey(c));
            JsonArray teasers = new JsonArray();
            byLetter.get(letter.charAt(0)).stream().sorted(Comparator.comparing(r -> r.title)).forEach(r -> teasers.add(r.teaser.deepCopy()));
            paras = paras.deepCopy();
            paras.add(para("lexicon", obj("headline", "Rezepte mit " + letter, "showTeaserImages", true, "activeChar", letter,
                    "lexiconUrl", e.url, "alphabet", alphabet, "teasers", teasers)));
        } else if (e.kind.equals("overview")) {
            List<Entry> all = recipes();
            JsonArray latest = new JsonArray(), best = new JsonArray(), cats = new JsonArray(), tags = new JsonArray();
            all.stream().filter(r -> r.spec.has("rotd") && r.spec.get("rotd").getAsInt() >= 0).limit(2).forEach(r -> latest.add(r.teaser.deepCopy()));
            all.stream().sorted(Comparator.comparingDouble((Entry r) -> r.rating).reversed()).limit(3).forEach(r -> best.add(r.teaser.deepCopy()));
            categories.values().forEach(c -> {
                cats.add(c.teaser.deepCopy());
                tags.add(obj("name", c.title, "url", c.url));
            });
            paras = paras.deepCopy();
            paras.add(para("teaserGroup", obj("headline", "Rezepte der letzten Tage", "highlighted", true,
                    "teaserGroupType", "teaser-group-one-half-width", "teasers", latest)));
            paras.add(para("teaserGroup", obj("headline", "Am besten bewertet", "highlighted", false,
                    "teaserGroupType", "teaser-group-one-third-width", "teasers", best)));
            paras.add(para("childTagsTeaserGroup", obj("teasers", cats)));
            paras.add(para("relatedTags", obj("title", "Alle Kategorien", "tags", tags)));
            paras.add(obj("paragraphType", "newsletterTeaser"));
        }
        return article(e, headline, paras, page, pages);
    }

    private JsonObject article(Entry e, String headline, JsonArray paras, int page, int pages) {
        JsonObject s = e.spec;
        boolean recipe = e.kind.equals("recipe"), isArticle = e.type.equals("article");
        String full = "${base}" + e.url.substring(1) + (page > 1 ? "?page=" + page : "");
        Entry author = byId.get(str(s, "author", isArticle ? "c300" : ""));
        JsonArray bottom = new JsonArray();
        if (recipe) {
            inCategory(e.category).stream().filter(r -> r != e).limit(2).forEach(r -> bottom.add(obj(
                    "imageId", r.imageId, "mimetype", "image/jpeg", "seoName", r.spec.get("slug").getAsString(), "croppings", croppings(),
                    "target", "_self", "titleLong", r.title, "titleShort", r.teaser.get("titleShort"), "url", r.url, "rel", null)));
        }
        boolean hasVideo = false;
        for (JsonElement p : paras) hasVideo |= str(p.getAsJsonObject(), "paragraphType", "").equals("video");
        JsonElement rating = s.has("rating") ? obj("value", s.getAsJsonArray("rating").get(0), "count", s.getAsJsonArray("rating").get(1)) : null;
        JsonElement print = s.has("print") ? obj("brand", "LECKER", "issue", s.getAsJsonArray("print").get(0), "year", s.getAsJsonArray("print").get(1)) : null;
        return obj(
                "header", obj("menu", menu.deepCopy()),
                "body", obj("headline", headline, "croppings", croppings(), "paragraphs", paras, "introductionText", str(s, "intro", null),
                        "author", author == null || author == e ? null : author.teaser.deepCopy(), "series", new JsonArray()),
                "metaData", obj("hasVideo", hasVideo, "canonical", full, "showAffiliateDisclaimer", s.has("affiliate"),
                        "teaser", e.teaser.deepCopy(), "printUsage", print, "cocoContent", false,
                        "nativeCrossbarTop", s.has("crossbarTop") ? expand(s.get("crossbarTop")) : null,
                        "nativeCrossbarBottom", bottom.size() == 0 ? null : bottom),
                "pageMeta", obj("pageType", e.type, "articleType", e.teaser.get("articleType"), "id", e.id,
                        "foreignIds", e.teaser.get("foreignIds"), "rating", rating, "url", full, "baseUrl", "${base}",
                        "vgWortTrackingId", isArticle ? vgWortCode(e) : null, "page", page, "numPages", pages,
                        "isSeriesMaster", false, "isSeriesMember", false, "seriesIndex", null, "seriesType", null,
                        "sharedHeadlines", obj("facebook", obj("link", full))));
    }

    // ---- search

    Hits search(QueryString.Node q, String nestedPath, QueryString.Node nested, String type, List<String[]> sort, int offset, int limit) {
        List<Entry> hits = new ArrayList<>();
        Map<Entry, Integer> scores = new HashMap<>();
        for (Entry e : entries) {
            if (type != null && !type.equalsIgnoreCase(e.type)) continue;
            int[] score = new int[1];
            QueryString.Doc doc = path -> collect(e.index, path);
            if (!q.test(doc, score)) continue;
            if (nested != null && !nestedMatch(e, nestedPath, nested, score)) continue;
            hits.add(e);
            scores.put(e, score[0]);
        }
        Comparator<Entry> order = (a, b) -> 0;
        for (String[] key : sort) {
            boolean desc = key[1].equals("desc");
            order = order.thenComparing((a, b) -> compareSortValues(a, b, key[0], desc));
        }
        if (sort.isEmpty()) order = Comparator.comparing((Entry e) -> -scores.get(e)).thenComparing(e -> e.display, Comparator.reverseOrder());
        order = order.thenComparing(e -> e.id);
        hits.sort(order);
        List<JsonObject> page = hits.stream().skip(offset).limit(limit).map(e -> e.teaser.deepCopy()).collect(Collectors.toList());
        return new Hits(hits.size(), page);
    }

    /** Nested semantics: one element under nestedPath must match the whole nested query. */
    private static boolean nestedMatch(Entry e, String nestedPath, QueryString.Node nested, int[] score) {
        String prefix = nestedPath + ".";
        for (JsonElement el : collect(e.index, nestedPath)) {
            if (!el.isJsonObject()) continue;
            QueryString.Doc doc = path -> path.startsWith(prefix) ? collect(el, path.substring(prefix.length())) : collect(e.index, path);
            if (nested.test(doc, score)) return true;
        }
        return false;
    }

    /** Multi-valued fields sort by their largest value descending and smallest ascending; missing values go last. */
    private static int compareSortValues(Entry a, Entry b, String field, boolean desc) {
        JsonPrimitive x = pick(collect(a.index, field), desc), y = pick(collect(b.index, field), desc);
        if (x == null || y == null) return x == y ? 0 : x == null ? 1 : -1;
        int c = QueryString.compareValues(x, y);
        return desc ? -c : c;
    }

    private static JsonPrimitive pick(List<JsonElement> values, boolean max) {
        JsonPrimitive best = null;
        for (JsonElement v : values) {
            if (!v.isJsonPrimitive()) continue;
            JsonPrimitive p = v.getAsJsonPrimitive();
            if (best == null || (QueryString.compareValues(p, best) > 0) == max) best = p;
        }
        return best;
    }

    /** All values under a dotted path; arrays on the way are flattened. */
    static List<JsonElement> collect(JsonElement root, String path) {
        List<JsonElement> out = new ArrayList<>();
        collect(root, path.isEmpty() ? new String[0] : path.split("\\."), 0, out);
        return out;
    }

    private static void collect(JsonElement e, String[] parts, int k, List<JsonElement> out) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, parts, k, out);
        } else if (k == parts.length) {
            out.add(e);
        } else if (e.isJsonObject()) {
            collect(e.getAsJsonObject().get(parts[k]), parts, k + 1, out);
        }
    }

    // ---- JSON helpers

    static JsonObject para(String type, JsonElement payload) {
        return obj("paragraphType", type, type, payload);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(json(x));
        return a;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    private static String str(JsonObject o, String key, String fallback) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? fallback : v.getAsString();
    }
}
