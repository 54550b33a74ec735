#!/usr/bin/env python3
"""Keeps README.md's "Left out" table and "Not yet built" list and pom.xml's filter-sources
excludes in step; once no file is left not yet built, README has no "Not yet built" section.
Run from the project root: python3 tools/file-lists.py [CHANGES.tsv ...]
README is the record; each CHANGES line (path under src/main/java <TAB> build|left|notyet
<TAB> reason or note) moves a first-commit file. Then both lists are written again, and the
pom excludes every file that is left out or not yet built."""
import re, subprocess, sys

FIRST = "6fee92f"
readme = open("README.md").read()
head, rest = readme.split("## Left out", 1)
left_part, _, notyet_part = rest.partition("## Not yet built")
state = {}
for path, reason in re.findall(r"^\| `([^`]+)` \| (.*) \|$", left_part, re.M):
    state[path] = ("left", reason)
for path, note in re.findall(r"^- `([^`]+)`(?:: (.*))?$", notyet_part, re.M):
    state[path] = ("notyet", note)
for name in sys.argv[1:]:
    for line in open(name):
        if line.strip():
            cols = line.rstrip("\n").split("\t") + [""]
            state[cols[0]] = (cols[1], cols[2])
first = subprocess.run(["git", "ls-tree", "-r", "--name-only", FIRST, "src/main/java"],
                       capture_output=True, text=True, check=True).stdout.split()
first = {f[len("src/main/java/"):] for f in first}
for path, (kind, reason) in state.items():
    assert path in first, f"not a first-commit file: {path}"
    assert kind in ("build", "left", "notyet"), (path, kind)
    assert kind != "left" or reason, f"left out without a reason: {path}"
for path in first:
    state.setdefault(path, ("build", ""))
count = lambda k: sum(1 for v in state.values() if v[0] == k)
rows = "\n".join(f"| `{p}` | {r} |" for p, (k, r) in sorted(state.items()) if k == "left")
items = "\n".join(f"- `{p}`" + (f": {r}" if r else "") for p, (k, r) in sorted(state.items()) if k == "notyet")
notyet = f"""
## Not yet built

{count('notyet')} files of the first commit lie on a job's path and wait for that job's issue
(with what each still needs). The other {count('build')} are in the build.

{items}
""" if count("notyet") else ""
open("README.md", "w").write(f"""{head}## Left out

{count('left')} files of the first commit are not built, each for the reason given.{"" if count("notyet") else f" The other {count('build')} are in the build."}

| file | reason |
|---|---|
{rows}
{notyet}""")
pom = open("pom.xml").read()
start = pom.index('<fileset dir="${project.basedir}/src/main/java">')
end = pom.index("</fileset>", start)
excludes = "".join(f'                    <exclude name="{p}"/>\n'
                   for p, (k, _) in sorted(state.items()) if k != "build")
open("pom.xml", "w").write(pom[:start] + '<fileset dir="${project.basedir}/src/main/java">\n'
                           + excludes + "                  " + pom[end:])
print(f"{count('build')} built, {count('left')} left out, {count('notyet')} not yet built")
