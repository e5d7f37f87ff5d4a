#!/usr/bin/env python3
"""Compute the transitive closure of Android (AAR/JAR) dependencies the way Gradle would
(highest version wins, type taken from the published file: .aar if it exists, else .jar),
reading POMs from ~/.m2 and fetching missing ones with `mvn dependency:get`.
Usage: aar_closure.py g:a:v [g:a:v ...]   -> prints a flat list "g:a:v:type"."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES = {'test', 'provided', 'system'}

def path(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')

def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-B', '-q', '-U', 'dependency:get', f'-Dartifact={g}:{a}:{v}:{ext}',
                        '-Dtransitive=false'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL, cwd=tempfile.gettempdir())
    return p if os.path.exists(p) else None

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]', v)]

def deps(g, a, v):
    p = fetch(g, a, v, 'pom')
    if not p:
        print(f'# no pom for {g}:{a}:{v}', file=sys.stderr); return 'missing', []
    root = ET.parse(p).getroot()
    packaging = (root.findtext(NS + 'packaging') or 'jar').strip()
    out = []
    for d in root.findall(f'{NS}dependencies/{NS}dependency'):
        sc = (d.findtext(NS + 'scope') or 'compile').strip()
        if sc in SKIP_SCOPES or (d.findtext(NS + 'optional') or '') == 'true':
            continue
        dv = (d.findtext(NS + 'version') or '').strip().strip('[]')
        out.append((d.findtext(NS + 'groupId').strip(), d.findtext(NS + 'artifactId').strip(), dv))
    return packaging, out

best, todo, packs = {}, [tuple(x.split(':')[:3]) for x in sys.argv[1:]], {}
pinned = {(g, a): v for g, a, v in todo}
seen = set()
# SKIP: regex of g:a to leave out (e.g. Compose, which places pulls in for UI the app never shows)
skip = re.compile(os.environ['SKIP']) if os.environ.get('SKIP') else None
while todo:
    g, a, v = todo.pop()
    if skip and skip.match(f'{g}:{a}'):
        continue
    if (g, a) in pinned and v != pinned[(g, a)]:
        v = max(v, pinned[(g, a)], key=vkey) if os.environ.get('PIN') != '1' else pinned[(g, a)]
    if (g, a) in best and vkey(best[(g, a)]) >= vkey(v):
        continue
    best[(g, a)] = v
    if (g, a, v) in seen: continue
    seen.add((g, a, v))
    pk, ds = deps(g, a, v)
    packs[(g, a)] = pk
    todo.extend(ds)
for (g, a), v in sorted(best.items()):
    pk = packs.get((g, a), 'jar')
    t = 'aar' if pk == 'aar' else ('jar' if pk in ('jar', 'bundle') else pk)
    if t not in ('aar', 'jar'):
        t = 'aar' if fetch(g, a, v, 'aar') else 'jar'
    print(f'{g}:{a}:{v}:{t}')
