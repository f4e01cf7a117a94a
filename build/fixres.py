#!/usr/bin/env python3
"""Copies a library's res/ folder, rewriting aapt2-only syntax into what Debian's aapt (v1) reads."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
macros = {}
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith('.xml') and os.path.basename(root).startswith('values'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(root, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()

def fix(text, folder):
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if folder.startswith('values'):
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text

for root, _, files in os.walk(src):
    rel = os.path.relpath(root, src)
    folder = rel.split(os.sep)[0]
    out = os.path.join(dst, rel)
    os.makedirs(out, exist_ok=True)
    for f in files:
        p = os.path.join(root, f)
        if f.endswith('.xml'):
            t = open(p, encoding='utf-8').read()
            open(os.path.join(out, f), 'w', encoding='utf-8').write(fix(t, folder))
        else:
            shutil.copy(p, os.path.join(out, f))
