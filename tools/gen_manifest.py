#!/usr/bin/env python3
"""Lists the program's activities, services, receivers and providers (every concrete class of both
parts that reaches an Android component base class, but the copies and classes that profile all of
pom.xml leaves out) into 001_com/src/main/AndroidManifest.xml."""
import os, re
ROOT = os.getcwd()
# the broadcasts a receiver listens to: action, category
FILTERS = {'com.veltenex.gpn.GPNBroadcastReceiver': ('com.ixtefen.android.gpns.NOTIFICATION_RECEIVE', 'com.zalsabex'),
           'com.veltenex.loop.BBNiceTimerReceiver': ('com.zalsabex.timer.action.timeout',),
           'com.zalsabex.service.BBGPNRebootService': ('android.intent.action.BOOT_COMPLETED',)}
# the shares an activity takes from other apps (exported): each filter's actions and MIME types, in category DEFAULT
SHARE = ['text/plain', 'image/*']
SHARES = {'com.zalsabex.ui.view.chat.selection.BTBuzzSelectionActivity': [(['android.intent.action.SEND'], SHARE)],
          'com.zalsabex.ui.view.chat.selection.BTChatSelectionActivity': [
              (['android.intent.action.SEND', 'com.zalsabex.SHARE_IMAGE_CHAT', 'com.zalsabex.SHARE_URL_CHAT'], SHARE),
              (['com.zalsabex.intent.GAME_SHARE'], [])]}


def excluded():
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    block = pom[pom.index('<id>all</id>'):]
    block = block[block.index('<excludes'):block.index('</excludes>')]
    out = []
    for pat in re.findall(r'<exclude>([^<]+)</exclude>', block):
        rx = re.escape(pat.strip()).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*')
        out.append(re.compile(rx + '$'))
    return out


OUT = excluded()
BASES = {'Activity': 'activity', 'FragmentActivity': 'activity', 'AppCompatActivity': 'activity', 'ListActivity': 'activity',
         'PreferenceActivity': 'activity', 'TabActivity': 'activity', 'ExpandableListActivity': 'activity',
         'Service': 'service', 'IntentService': 'service', 'BroadcastReceiver': 'receiver',
         'WakefulBroadcastReceiver': 'receiver', 'ContentProvider': 'provider', 'GcmTaskService': 'service',
         'GcmListenerService': 'service', 'InstanceIDListenerService': 'service', 'AppWidgetProvider': 'receiver'}
classes = {}
for part in ('001_com/src/main/java', '002_zalsabex/src/main/java', 'stubs/java'):
    for root, _, files in os.walk(os.path.join(ROOT, part)):
        for f in files:
            if not f.endswith('.java') or '$' in f:
                continue
            if any(x.match(os.path.relpath(os.path.join(root, f), ROOT)) for x in OUT):
                continue
            src = open(os.path.join(root, f), errors='ignore').read()
            pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', src, re.M)
            name = f[:-5]
            m = re.search(r'^public\s+((?:abstract\s+|final\s+)*)class\s+' + re.escape(name) + r'\b[^{]*?\bextends\s+([\w.]+)', src, re.M)
            if not m or not pkg:
                continue
            fqn = pkg.group(1) + '.' + name
            classes.setdefault(fqn, ('abstract' in m.group(1), m.group(2).split('.')[-1]))
simple = {}
for fqn in classes:
    simple.setdefault(fqn.rsplit('.', 1)[1], fqn)
def kind(fqn, seen=()):
    abstract, base = classes[fqn]
    if base in BASES:
        return BASES[base]
    parent = simple.get(base)
    if parent and parent not in seen:
        return kind(parent, seen + (fqn,))
    return None
comps = {}
for fqn, (abstract, _) in sorted(classes.items()):
    k = kind(fqn)
    if k and not abstract:
        comps.setdefault(k, []).append(fqn)
launcher = 'com.zalsabex.ui.view.boarding.BTSplashActivity'
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
       '    package="com.zalsabex.app.mm" android:versionCode="359" android:versionName="1.0">',
       '    <uses-sdk android:minSdkVersion="14" android:targetSdkVersion="34" />',
       '    <uses-permission android:name="android.permission.INTERNET" />',
       '    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />',
       '    <uses-permission android:name="android.permission.READ_CONTACTS" />',
       '    <uses-permission android:name="android.permission.RECORD_AUDIO" />',
       '    <uses-permission android:name="android.permission.CAMERA" />',
       '    <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />',
       '    <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />',
       '    <uses-permission android:name="android.permission.VIBRATE" />',
       '    <uses-permission android:name="android.permission.WAKE_LOCK" />',
       '    <uses-permission android:name="android.permission.RECEIVE_BOOT_COMPLETED" />',
       '    <application android:name="com.zalsabex.BTApplication" android:label="@string/app_name"',
       '        android:icon="@drawable/ic_launcher" android:theme="@style/ZalsaBexAppTheme">',
       # what a phone's build merges from play-services-basement 8.4.0's manifest: the version of
       # the library linked (its GooglePlayServicesUtil checks it), not res/values' older one
       '        <meta-data android:name="com.google.android.gms.version" android:value="8487000" />',
       # the Facebook SDK 3.x login that the sign-in uses: its application id and its login screen
       '        <meta-data android:name="com.facebook.sdk.ApplicationId" android:value="@string/fb_app_id" />',
       '        <activity android:name="com.facebook.LoginActivity" />']
for fqn in comps.get('activity', []):
    if fqn == launcher:
        out += ['        <activity android:name="%s" android:exported="true" android:theme="@style/ZalsaBexAppSplashTheme">' % fqn,
                '            <intent-filter>',
                '                <action android:name="android.intent.action.MAIN" />',
                '                <category android:name="android.intent.category.LAUNCHER" />',
                '            </intent-filter>',
                '        </activity>']
    elif fqn == 'com.zalsabex.ui.view.applink.BTAppLinkActivity':
        out += ['        <activity android:name="%s" android:exported="true">' % fqn,
                '            <intent-filter>',
                '                <action android:name="android.intent.action.VIEW" />',
                '                <category android:name="android.intent.category.DEFAULT" />',
                '                <category android:name="android.intent.category.BROWSABLE" />',
                '                <data android:scheme="zalsabex" android:host="applink" />',
                '            </intent-filter>',
                '        </activity>']
    elif fqn in SHARES:
        out.append('        <activity android:name="%s" android:exported="true">' % fqn)
        for actions, types in SHARES[fqn]:
            out += ['            <intent-filter>'] + ['                <action android:name="%s" />' % a for a in actions]
            out += ['                <category android:name="android.intent.category.DEFAULT" />']
            out += ['                <data android:mimeType="%s" />' % t for t in types] + ['            </intent-filter>']
        out.append('        </activity>')
    else:
        out.append('        <activity android:name="%s" />' % fqn)
for fqn in comps.get('service', []):
    out.append('        <service android:name="%s" />' % fqn)
for fqn in comps.get('receiver', []):
    if fqn in FILTERS:
        out += ['        <receiver android:name="%s" android:exported="false">' % fqn,
                '            <intent-filter>',
                '                <action android:name="%s" />' % FILTERS[fqn][0]]
        out += ['                <category android:name="%s" />' % c for c in FILTERS[fqn][1:]]
        out += ['            </intent-filter>',
                '        </receiver>']
    else:
        out.append('        <receiver android:name="%s" android:exported="false" />' % fqn)
for fqn in comps.get('provider', []):
    out.append('        <provider android:name="%s" android:authorities="%s" android:exported="false" />' % (fqn, fqn))
out += ['    </application>', '</manifest>', '']
open(os.path.join(ROOT, '001_com/src/main/AndroidManifest.xml'), 'w').write('\n'.join(out))
print({k: len(v) for k, v in comps.items()})
