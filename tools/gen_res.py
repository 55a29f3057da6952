#!/usr/bin/env python3
"""Writes 001_com/src/main/res from the main version's resource table, the 001 id classes.

Each name of the table is defined in its plainest working form and pinned to its id in
res/values/public.xml, so that the R that aapt makes and the id classes hold the same values.
Names that the code reads through R but the table lacks are defined unpinned. Drawables are plain
placeholders: one small solid PNG each (but those written by hand as XML), its colour taken from its
name, lighter for a pressed, selected or focused state and grey for a disabled one. Run from the project's root.
"""
import collections, hashlib, json, os, re, struct, zlib
from xml.sax.saxutils import escape

ROOT = os.getcwd()
JAVA = os.path.join(ROOT, '001_com/src/main/java/com/zalsabex')
RES = os.path.join(ROOT, '001_com/src/main/res')
TABLE = ['StringResources', 'DrawableIds', 'LayoutIds', 'ResourceIds', 'ColorResources', 'StyleIds',
         'StyleableIds', 'AttrRes', 'AnimRes', 'DimenResources', 'IntegerResources', 'RawResources', 'IdRes',
         'MiscRes', 'facebook/StringResources', 'facebook/ColorRes', 'buzz/BuzzStringIds',
         'buzz/DrawableResources', 'buzz/BuzzViewIds', 'buzz/StyleIds', 'buzz/BuzzColorResources',
         'buzz/BuzzLayoutIds', 'buzz/BuzzAnimResources', 'locationservice/LocationServiceStringIds',
         'locationservice/IdResources', 'locationservice/StyleIds', 'locationservice/ColorResources',
         'locationservice/LayoutIds', 'locationservice/DrawableIds']
TYPES = {1: 'attr', 2: 'drawable', 3: 'layout', 4: 'anim', 6: 'raw', 7: 'array', 8: 'bool', 9: 'color',
         10: 'dimen', 11: 'id', 12: 'integer', 13: 'string', 14: 'style'}
FIELD = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*(?:=\s*(0x[0-9a-fA-F]+|\d+))?\s*;')
# the bar notification texts: the tokens their row (BTBarNotificationItemHost) fills in
TOKENS = {'bt_bar_new_post_notification': ('user', 'thread'), 'bt_bar_mention_notification': ('user', 'thread'),
          'bt_bar_like_notification': ('user', 'thread'), 'bt_bar_new_comment_notification': ('user', 'post'),
          'bt_bar_comment_on_comment_notification': ('user', 'comment')}
ASSIGN = re.compile(r'(?<![\w.])(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d{6,})\s*;')


def read_table():
    table = collections.defaultdict(dict)
    styleables = {}
    for name in TABLE:
        src = open(os.path.join(JAVA, name + '.java')).read()
        assigned = dict(ASSIGN.findall(src))
        for field, value in FIELD.findall(src):
            value = value or assigned.get(field)
            if value is None or (int(value, 0) >> 24) != 0x7f:
                continue
            value = int(value, 0)
            table[TYPES[(value >> 16) & 0xff]][field] = value
        if name == 'StyleableIds':
            for arr, body in re.findall(r'int\[\]\s+(\w+)\s*=\s*\{([^}]*)\}', src):
                styleables[arr] = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', body)]
    return table, styleables


def used_names():
    """R.type.name read by the code of both parts (android.R aside)."""
    used = collections.defaultdict(set)
    args = {}
    for part in ('001_com', '002_zalsabex'):
        for root, _, files in os.walk(os.path.join(ROOT, part, 'src/main/java')):
            for f in files:
                if not f.endswith('.java') or f.startswith('R$'):
                    continue
                src = open(os.path.join(root, f), errors='ignore').read()
                for pkg, kind, name in re.findall(r'(?<![\w])([\w.]*\.)?R\.(\w+)\.(\w+)', src):
                    if pkg != 'android.':
                        used[kind].add(name)
                # getString(id, a, b) or formatString(id, new Object[]{a, b}): the string takes that many arguments
                for name, rest in re.findall(r'(?:getString|formatString|getFormattedString)\(\s*(?:[\w.]*\.)?(?:R\.string|StringResources)\.(\w+)\s*,([^;]*)', src):
                    array = re.match(r'\s*new\s+Object\s*\[\s*\]\s*\{', rest)
                    if array:
                        rest = rest[array.end():]
                    depth, n = 0, 1
                    for ch in rest:
                        if ch in '([{': depth += 1
                        elif ch in ')]}':
                            if depth == 0: break
                            depth -= 1
                        elif ch == ',' and depth == 0: n += 1
                    args[name] = max(args.get(name, 0), n)
                # String.format(getString(id), a, b) (a Locale first, or the string held in a variable first)
                # and TextUtil.formatLocalized(getString(id), language, a, b): the arguments after the string
                held = dict(re.findall(r'(\w+)\s*=\s*[\w.\s]*getString\(\s*(?:[\w.]*\.)?(?:R\.string|StringResources)\.(\w+)\s*\)\s*;', src))
                for call, rest in re.findall(r'(String\s*\.\s*format|formatLocalized)\(([^;]*)', src):
                    parts, depth = [''], 0
                    for ch in rest:
                        if ch in '([{': depth += 1
                        elif ch in ')]}':
                            if depth == 0: break
                            depth -= 1
                        elif ch == ',' and depth == 0:
                            parts.append('')
                            continue
                        parts[-1] += ch
                    if call != 'formatLocalized' and 'Locale' in parts[0]:
                        parts = parts[1:]
                    named = re.fullmatch(r'\s*[\w.\s]*getString\(\s*(?:[\w.]*\.)?(?:R\.string|StringResources)\.(\w+)\s*\)\s*', parts[0])
                    name = named.group(1) if named else held.get(parts[0].strip())
                    n = len(parts) - (2 if call == 'formatLocalized' else 1)
                    if name and n > 0:
                        args[name] = max(args.get(name, 0), n)
    return used, args


def words(name):
    name = re.sub(r'^(bt|bb|hud|label|text|title|alert|lbl|btn|msg)_', '', name)
    return re.sub(r'[_\s]+', ' ', name).strip().capitalize() or name


def colour(name, alpha=0xff):
    n = name.lower()
    fixed = {'black': (0, 0, 0), 'white': (255, 255, 255), 'red': (211, 47, 47), 'green': (56, 142, 60),
             'blue': (25, 118, 210), 'yellow': (251, 192, 45), 'grey': (158, 158, 158),
             'gray': (158, 158, 158), 'orange': (245, 124, 0), 'pink': (216, 27, 96)}
    rgb = None
    for k, v in fixed.items():
        if k in n:
            rgb = v
    if rgb is None:
        h = hashlib.md5(name.encode()).digest()
        rgb = (64 + h[0] % 128, 64 + h[1] % 128, 64 + h[2] % 128)
    if 'transparent' in n:
        alpha = 0
    if any(s in n for s in ('pressed', 'selected', 'focused', '_down', '_on', 'highlight', 'checked')):
        rgb = tuple(min(255, c + 60) for c in rgb)
    if any(s in n for s in ('disable', 'inactive')):
        rgb = (189, 189, 189)
    return alpha, rgb


def png(path, rgba, size=16):
    a, (r, g, b) = rgba
    raw = b''.join(b'\0' + bytes((r, g, b, a)) * size for _ in range(size))
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


def write(rel, text):
    path = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def values_file(rel, items):
    write(rel, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join('    %s\n' % i for i in items) + '</resources>\n')


def style_name(name, table_styles):
    # R writes the dots of a style's name as underscores: Theme.Transparent is Theme_Transparent
    head, _, tail = name.partition('_')
    if tail and head[:1].isupper() and tail[:1].isupper():
        return head + '.' + tail.replace('_', '.')
    return name


def main():
    table, styleables = read_table()
    used, args = used_names()
    extra = {k: sorted(v - set(table.get(k, {}))) for k, v in used.items() if k not in ('styleable',)}
    public = []
    for kind in sorted(table):
        for name, value in sorted(table[kind].items(), key=lambda kv: kv[1]):
            shown = style_name(name, table['style']) if kind == 'style' else name
            public.append('<public type="%s" name="%s" id="0x%08x" />' % (kind, shown, value))
    values_file('values/public.xml', public)

    def names(kind):
        return sorted(set(table.get(kind, {})) | set(extra.get(kind, [])))

    strings = []
    for n in names('string'):
        text = escape(words(n)).replace("'", "\\'")
        text += ''.join(' $%d[{%s}]' % (i + 1, key) for i, key in enumerate(TOKENS.get(n, ())))
        if args.get(n):
            text += ''.join(' %%%d$s' % (i + 1) for i in range(args[n]))
            strings.append('<string name="%s" formatted="false">%s</string>' % (n, text))
        else:
            strings.append('<string name="%s">%s</string>' % (n, text.replace('%', '%%')))
    values_file('values/strings.xml', strings)

    values_file('values/colors.xml', ['<color name="%s">#%02X%02X%02X%02X</color>' % ((n,) + (colour(n)[0],) + colour(n)[1]) for n in names('color')])

    dimens = []
    for n in names('dimen'):
        v = '14sp' if 'text_size' in n or n.endswith('_size') and 'text' in n else '8dp' if 'padding' in n else '16dp'
        dimens.append('<dimen name="%s">%s</dimen>' % (n, v))
    values_file('values/dimens.xml', dimens)
    values_file('values/integers.xml', ['<integer name="%s">%s</integer>' % (n, 4452000 if n == 'google_play_services_version' else 0) for n in names('integer')])
    values_file('values/bools.xml', ['<bool name="%s">%s</bool>' % (n, 'false' if 'fades' in n or n.startswith('ga_') else 'true') for n in names('bool')])
    values_file('values/ids.xml', ['<item type="id" name="%s" />' % n for n in names('id')])

    by_id = {v: k for k, v in table['attr'].items()}
    attrs = ['<attr name="%s" format="reference|string|color|dimension|boolean|integer|float|fraction" />' % n for n in names('attr')]
    for arr, ids in sorted(styleables.items()):
        attrs.append('<declare-styleable name="%s">%s</declare-styleable>' % (arr, ''.join('<attr name="%s" />' % by_id[i] for i in ids if i in by_id)))
    values_file('values/attrs.xml', attrs)

    styles = []
    for n in names('style'):
        shown = style_name(n, table['style'])
        if 'Theme' in shown or n == 'app_theme':
            parent = '@android:style/Theme.Translucent.NoTitleBar' if 'Transparent' in shown else '@android:style/Theme.Holo.Light.NoActionBar'
        elif '.' in shown and shown.rsplit('.', 1)[0] in {style_name(s, table['style']) for s in table['style']}:
            parent = '@style/' + shown.rsplit('.', 1)[0]
        else:
            parent = ''
        styles.append('<style name="%s" parent="%s" />' % (shown, parent))
    values_file('values/styles.xml', styles)

    regions = [l.split('\t') for l in open(os.path.join(os.path.dirname(__file__), 'regions.tsv')).read().splitlines() if l]
    arrays = {
        'countries': ['%s:%s' % (c, name) for c, name, _ in regions],
        'country_codes': ['%s:%s' % (c, code) for c, _, code in regions],
        # city of a two-part time zone id -> its country (LanguageUtils.resolveLocale looks the city up)
        'regions': ['%s:%s' % (tz.split('/')[1].lower(), c) for c, _, tz in
                    (l.split('\t')[:3] for l in open('/usr/share/zoneinfo/zone.tab') if not l.startswith('#'))
                    if tz.count('/') == 1],
        'languages': ['en', 'my', 'zh', 'th', 'id', 'ms', 'vi'],
        'preferences_front_light_options': ['@string/preferences_front_light_on', '@string/preferences_front_light_auto', '@string/preferences_front_light_off'],
        'preferences_front_light_values': ['ON', 'AUTO', 'OFF'],
        'actionBar': [],
    }
    values_file('values/arrays.xml', ['<string-array name="%s">%s</string-array>' % (n, ''.join('<item>%s</item>' % escape(i).replace("'", "\\'") for i in arrays.get(n, []))) for n in names('array')])

    for n in names('drawable'):
        os.makedirs(os.path.join(RES, 'drawable'), exist_ok=True)
        # a drawable written by hand as XML (a state list, a transition, an animation) stays: aapt takes one file a name
        if not os.path.exists(os.path.join(RES, 'drawable', n + '.xml')):
            png(os.path.join(RES, 'drawable', n + '.png'), colour(n))
    for n in names('layout'):
        path = os.path.join(RES, 'layout', n + '.xml')
        if not os.path.exists(path):
            write('layout/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
    for n in names('anim'):
        fade_in = n.endswith('_in') or 'appearing' in n or 'expand' in n or '_in_' in n
        fade_out = n.endswith('_out') or 'fad' in n or 'collapse' in n or '_out_' in n or n.endswith('hide')
        a, b = ('0.0', '1.0') if fade_in else ('1.0', '0.0') if fade_out else ('1.0', '1.0')
        write('anim/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n    android:fromAlpha="%s" android:toAlpha="%s" android:duration="300" />\n' % (a, b))
    for n in names('raw'):
        path = os.path.join(RES, 'raw')
        os.makedirs(path, exist_ok=True)
        if not any(f.startswith(n + '.') for f in os.listdir(path)):
            open(os.path.join(path, n + '.txt'), 'w').close()


if __name__ == '__main__':
    main()
