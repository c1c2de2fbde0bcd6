#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs onto the class paths, compiles the resources with Debian's aapt into the apk that
# Robolectric reads, checks the committed R.java ids, writes the libraries' R classes, and links the sources that are in the build.
# Usage: tools/android-prepare.sh BUILD_DIR [ALL=true|false] [EXTRA globs, comma-separated, relative to src/main/java]
set -euo pipefail
B=${1:-target}; ALL=${2:-false}; EXTRA=${3:-}
mkdir -p "$B/aar" "$B/classes" "$B/test-classes"
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] || { echo "android-prepare: $FW missing (apt-get install aapt android-framework-res)"; exit 1; }

# 1. unpack each AAR once; classes.jar and libs/*.jar into the output (test-only AARs into test-classes)
unpack() { # aar file, class dir
  local f=$1 out=$2 n; n=$(basename "$f" .aar)
  [ -f "$B/aar/$n.done" ] && return 0
  rm -rf "$B/aar/$n"; mkdir -p "$B/aar/$n"; unzip -qo "$f" -d "$B/aar/$n"
  [ -f "$B/aar/$n/classes.jar" ] && unzip -qo "$B/aar/$n/classes.jar" -d "$out"
  for j in "$B/aar/$n"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  local r="$B/aar/$n/res"
  if [ -d "$r" ]; then  # aapt v1 patches (API 29 framework, no AAPT2-only syntax)
    find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    find "$r" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[A-Za-z]+")#<attr \1#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e 's#"@id/#"@+id/#g' \
      -e 's#android:lStar#android_lStar#g'
    if grep -rqs 'android_lStar' "$r/values"; then
      grep -qs 'attr name="android_lStar" format' "$r/values/values.xml" || \
        sed -i 's#<resources>#<resources><attr name="android_lStar" format="float"/>#' "$r/values/values.xml"
    fi
    if grep -rqs '<macro ' "$r"; then  # inline material's macros
      python3 - "$r" <<'PY'
import re,sys,os
r=sys.argv[1]; macros={}
for d,_,fs in os.walk(r):
  for f in fs:
    if f.endswith('.xml'):
      for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d,f)).read()): macros[m.group(1)]=m.group(2)
for d,_,fs in os.walk(r):
  for f in fs:
    if not f.endswith('.xml'): continue
    p=os.path.join(d,f); s=open(p).read(); t=re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>','',s)
    for _ in range(3): t=re.sub(r'@macro/([A-Za-z0-9_]+)\b', lambda m: macros[m.group(1)], t)
    if t!=s: open(p,'w').write(t)
PY
    fi
  fi
  touch "$B/aar/$n.done"
}
for f in "$B"/aars/*.aar; do [ -f "$f" ] && unpack "$f" "$B/classes"; done
for f in "$B"/aars-test/*.aar; do [ -f "$f" ] && [ ! -f "$B/aars/$(basename "$f")" ] && unpack "$f" "$B/test-classes"; done

# 2. aapt, when resources, manifest, R.java, AARs or this script changed
MAN=src/main/AndroidManifest.xml
APK="$B/app-res.apk"
if [ ! -f "$APK" ] || [ -n "$(find src/main/res src/main/assets $MAN src/main/java/com/rensabex/R.java "$B/aars" tools/android-prepare.sh -newer "$APK" 2>/dev/null | head -1)" ]; then
  RES=(); [ -d src/main/res ] && RES+=(-S src/main/res)
  for d in "$B"/aar/*/res; do [ -d "$d" ] && RES+=(-S "$d"); done
  ASSETS=(); [ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
  rm -rf "$B/aapt-r"; mkdir -p "$B/aapt-r"
  aapt package -f -m --auto-add-overlay -M "$MAN" "${RES[@]}" "${ASSETS[@]}" -I "$FW" -J "$B/aapt-r" --output-text-symbols "$B" -F "$APK.tmp"
  mv "$APK.tmp" "$APK"
  # the committed R.java keeps its ids: each of its fields must stand in R.txt with the same value
  if [ -f src/main/res/values/public_ids.xml ]; then
    python3 - "$B/R.txt" src/main/java/com/rensabex/R.java <<'PY' || { rm -f "$APK"; exit 1; }
import re,sys
have={}
for l in open(sys.argv[1]):
  p=l.split()
  if len(p)>=4 and p[0]=='int': have[(p[1],p[2])]=int(p[3],16)
cls=None; bad=[]
for l in open(sys.argv[2]):
  m=re.search(r'class (\w+)',l)
  if m: cls=m.group(1)
  m=re.search(r'public static (?:final )?int (\w+) = (-?\d+|0x[0-9a-fA-F]+);',l)
  if m and cls:
    v=int(m.group(2),0)
    if cls in ('styleable','anim'): continue  # aapt v1 needs type 0x01 = attr, so anim sits at 0x18 (no code reads R.anim)
    if have.get((cls,m.group(1)))!=v: bad.append(f'{cls}/{m.group(1)}=0x{v:08x} (R.txt: {have.get((cls,m.group(1)))})')
if bad:
  print('android-prepare: %d ids of R.java differ from aapt\'s:'%len(bad)); print('\n'.join(bad[:40])); sys.exit(1)
PY
  fi
  # 3. library R classes with the app's ids (as AGP makes them), compiled into the output
  rm -rf "$B/lib-r"; mkdir -p "$B/lib-r"
  python3 - "$B" <<'PY'
import os,re,sys
B=sys.argv[1]; app={}
for l in open(f'{B}/R.txt'):
  p=l.rstrip('\n').split(' ',3)
  app[(p[1],p[2])]=l.rstrip('\n')
done=set()
for n in sorted(os.listdir(f'{B}/aar')):
  d=f'{B}/aar/{n}'
  if not os.path.isdir(d) or not os.path.exists(f'{d}/R.txt') or os.path.getsize(f'{d}/R.txt')==0: continue
  pkg=re.search(r'package="([^"]+)"',open(f'{d}/AndroidManifest.xml').read()).group(1)
  if pkg in done: continue
  done.add(pkg); types={}
  for l in open(f'{d}/R.txt'):
    p=l.split(' ',3)
    if len(p)<4 or (p[1],p[2]) not in app: continue
    q=app[(p[1],p[2])].split(' ',3)
    val=q[3].replace('{','{ ').strip()
    jt='int[]' if q[0]=='int[]' else 'int'
    if jt=='int[]': val='new int[]'+val
    types.setdefault(p[1],[]).append(f'    public static {jt} {p[2]} = {val};')
  out=f'{B}/lib-r/'+pkg.replace('.','/'); os.makedirs(out,exist_ok=True)
  with open(out+'/R.java','w') as f:
    f.write(f'package {pkg};\npublic final class R {{\n')
    for t,ls in types.items(): f.write(f'  public static final class {t} {{\n'+'\n'.join(ls)+'\n  }\n')
    f.write('}\n')
PY
  find "$B/lib-r" -name R.java > "$B/lib-r/files.txt"
  javac --release 17 -nowarn -implicit:none -d "$B/classes" @"$B/lib-r/files.txt"
fi

# 4. the sources in the build: every file of src/main/java, less those waiting in tools/waiting/*.txt (unless ALL or matched by EXTRA)
python3 - "$B" "$ALL" "$EXTRA" <<'PY'
import os,sys,fnmatch,shutil
B,ALL,EXTRA=sys.argv[1],sys.argv[2]=='true',[g.strip() for g in sys.argv[3].split(',') if g.strip()]
wait=set()
wfiles=[os.environ['APP_WAITFILE']] if os.environ.get('APP_WAITFILE') else ['tools/waiting/'+f for f in os.listdir('tools/waiting') if f.endswith('.txt') and f!='tests.txt']
for f in wfiles: wait|={l.strip() for l in open(f) if l.strip() and not l.startswith('#')}
globs=[w for w in wait if '*' in w]  # a waiting line may also be a glob
src=os.path.abspath('src/main/java'); dst=f'{B}/app-src'
shutil.rmtree(dst,ignore_errors=True); n=0
for d,_,fs in os.walk(src):
  for f in fs:
    p=os.path.relpath(os.path.join(d,f),src)
    if ALL or not (p in wait or any(fnmatch.fnmatch(p,w) for w in globs)) or any(fnmatch.fnmatch(p,g) for g in EXTRA):
      os.makedirs(os.path.join(dst,os.path.dirname(p)),exist_ok=True)
      os.symlink(os.path.join(src,p),os.path.join(dst,p)); n+=1
print(f'android-prepare: {n} source files in the build')
# tests wait the same way: tools/waiting/tests.txt lists paths (or globs) under src/test/java
tw=[l.strip() for l in open('tools/waiting/tests.txt') if l.strip() and not l.startswith('#')] if os.path.exists('tools/waiting/tests.txt') else []
src=os.path.abspath('src/test/java'); dst=f'{B}/app-test-src'
shutil.rmtree(dst,ignore_errors=True); os.makedirs(dst)
for d,_,fs in os.walk(src):
  for f in fs:
    p=os.path.relpath(os.path.join(d,f),src)
    if ALL or os.environ.get('APP_TESTS_ALL') or not any(p==w or fnmatch.fnmatch(p,w) for w in tw):
      os.makedirs(os.path.join(dst,os.path.dirname(p)),exist_ok=True)
      os.symlink(os.path.join(src,p),os.path.join(dst,p))
PY
