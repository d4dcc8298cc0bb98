#!/usr/bin/env python3
"""Prints the flat <dependency> list of the Android graph for pom.xml (BEGIN/END block).

Reads the seeds in tools/android-deps.txt ("group:artifact:version[:type] [test] [keep]"), walks the
POMs of the Android graph as Gradle would (highest version of each group:artifact wins, sibling
constraints in <dependencyManagement> count, KMP roots are replaced by their -android/-jvm artifact),
and prints every artifact as a direct dependency with its <type> and a *:* exclusion. Seeds marked
"keep" are printed as ordinary dependencies, and their graph is left to Maven. Only needed when a seed
changes: python3 tools/flatten-android-deps.py > deps.xml
"""
import json, os, re, subprocess, sys
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser("~/.m2/repository")
SEEDS = os.path.join(os.path.dirname(os.path.abspath(__file__)), "android-deps.txt")


def path(g, a, v, ext):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.{ext}")


def fetch(g, a, v, ext):
    p = path(g, a, v, ext)
    if not os.path.exists(p) and not os.path.exists(p + ".missing"):
        r = subprocess.run(["mvn", "-q", "dependency:get", "-Dtransitive=false",
                            f"-Dartifact={g}:{a}:{v}:{ext}"], capture_output=True)
        if r.returncode != 0:
            os.makedirs(os.path.dirname(p), exist_ok=True)
            open(p + ".missing", "w").close()
    return p if os.path.exists(p) else None


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for x in parts:
        if x.isdigit():
            key.append((1, int(x), ""))
        else:
            m = re.match(r"(alpha|beta|rc)(\d*)", x.lower())
            key.append((0, ("alpha", "beta", "rc").index(m.group(1)), m.group(2)) if m else (0, 9, x))
    return key + [(1, -1, "")]


def ver(spec):
    spec = (spec or "").strip()
    if spec.startswith("[") or spec.startswith("("):
        return spec.strip("[]()").split(",")[0].strip()
    return spec


def strip(root):
    for e in root.iter():
        e.tag = e.tag.split("}")[-1]
    return root


def pom(g, a, v):
    p = fetch(g, a, v, "pom")
    if not p:
        sys.exit(f"not served: {g}:{a}:{v}")
    root = strip(ET.parse(p).getroot())
    packaging = root.findtext("packaging") or "jar"
    deps = []
    for d in root.findall("./dependencies/dependency"):
        if d.findtext("scope") in ("test", "provided", "system") or d.findtext("optional") == "true":
            continue
        deps.append((d.findtext("groupId"), d.findtext("artifactId"), ver(d.findtext("version"))))
    cons = [(d.findtext("groupId"), d.findtext("artifactId"), ver(d.findtext("version")))
            for d in root.findall("./dependencyManagement/dependencies/dependency")
            if d.findtext("type") != "pom" and d.findtext("scope") != "import"]
    return packaging, root.find("parent") is not None, deps, cons


def moved(g, a, v):
    """The -android/-jvm artifact that a KMP root's Gradle metadata points at, else None."""
    p = fetch(g, a, v, "module")
    if not p:
        return None
    found = {}
    for var in json.load(open(p)).get("variants", []):
        at = var.get("available-at")
        kind = var.get("attributes", {}).get("org.jetbrains.kotlin.platform.type")
        if at and kind in ("androidJvm", "jvm"):
            found.setdefault(kind, (at["group"], at["module"], at["version"]))
    return found.get("androidJvm") or found.get("jvm")


def main():
    seeds = []
    for line in open(SEEDS):
        line = line.split("#")[0].strip()
        if line:
            words = line.split()
            c = words[0].split(":")
            seeds.append((c[0], c[1], c[2], c[3] if len(c) > 3 else None, "test" in words, "keep" in words))
    keep = {(g, a) for g, a, v, t, test, k in seeds if k}
    pins = {}  # (g, a) -> version
    test_only = {(g, a) for g, a, v, t, test, k in seeds if test}
    main_reach = set()
    constraints = {}
    for g, a, v, t, test, k in seeds:
        pins[(g, a)] = v
    while True:
        info, changed = {}, False
        todo = [(ga, pins[ga]) for ga in pins if ga not in keep]
        with ThreadPoolExecutor(4) as ex:
            list(ex.map(lambda x: pom(x[0][0], x[0][1], x[1]), todo))
            list(ex.map(lambda x: moved(x[0][0], x[0][1], x[1]), todo))
        reach = {}
        for ga, v in todo:
            to = moved(ga[0], ga[1], v)
            if to and (to[0], to[1]) != ga:
                info[ga] = ("moved", to)
                continue
            info[ga] = pom(ga[0], ga[1], v)
        for ga, data in info.items():
            edges = [data[1]] if data[0] == "moved" else ([] if data[1] else data[2])
            cons = [] if data[0] == "moved" else data[3]
            for g, a, v in edges:
                if not v or (g, a) in keep:
                    continue
                best = max(pins.get((g, a), v), v, constraints.get((g, a), v), key=vkey)
                if pins.get((g, a)) != best:
                    pins[(g, a)] = best
                    changed = True
            for g, a, v in cons:
                if not v or (g, a) in keep:
                    continue
                constraints[(g, a)] = max(constraints.get((g, a), v), v, key=vkey)
                if (g, a) in pins and vkey(v) > vkey(pins[(g, a)]):
                    pins[(g, a)] = v
                    changed = True
        if not changed:
            break
    # which artifacts the main (non-test) seeds reach
    graph = {ga: ([d[1]] if d[0] == "moved" else ([] if d[1] else d[2])) for ga, d in info.items()}
    stack = [(g, a) for g, a, v, t, test, k in seeds if not test]
    while stack:
        ga = stack.pop()
        if ga in main_reach:
            continue
        main_reach.add(ga)
        stack += [(g, a) for g, a, v in graph.get(ga, [])]
    out = []
    for ga in sorted(pins):
        if ga in info and info[ga][0] == "moved":
            continue
        g, a = ga
        v = pins[ga]
        scope = "" if ga in main_reach else "\n      <scope>test</scope>"
        if ga in keep:
            out.append(f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n"
                       f"      <version>{v}</version>{scope}\n    </dependency>")
            continue
        packaging, parent, _, _ = pom(g, a, v)
        if packaging == "pom":
            continue
        t = "aar" if packaging == "aar" else "jar"
        out.append(f"    <dependency>\n      <groupId>{g}</groupId>\n      <artifactId>{a}</artifactId>\n"
                   f"      <version>{v}</version>\n      <type>{t}</type>{scope}\n"
                   f"      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>\n"
                   f"    </dependency>")
    print("\n".join(out))


if __name__ == "__main__":
    main()
