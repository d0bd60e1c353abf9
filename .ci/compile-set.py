#!/usr/bin/env python3
"""Finds the compile set: the greatest set of sources that compiles with only each other, the stubs and
the served packages (javac without a source path, repeated until no file fails), and writes the named
parts' sections of the <includes> in pom.xml (all parts when none is named).

    python3 .ci/compile-set.py [--dry] [part ...]

target/compile-set/first.log holds javac's errors over all sources (the first round), to find what a
part still misses; target/compile-set/set.txt the set. Run it from the project's root.
"""
import collections, os, re, subprocess, sys

PARTS = [('ops-install', r'oracle/(ops|install)/|oracle/sysman/(oii|oip|oix|emCfg)/'),
         ('assistants', r'oracle/sysman/assistants/'),
         ('emsdk-client', r'oracle/sysman/emSDK/client/'),
         ('emsdk-resources', r'oracle/sysman/resources/'),
         ('emsdk', r'oracle/sysman/(emSDK|util|resources|comm)/'),
         ('eml', r'oracle/sysman/eml/'),
         ('agent-repository', r'oracle/sysman/(emd|emdrep|emcp|emportlets|snmp|wbem|migration|agentbridge)/'),
         ('corba-base', r'oracle/sysman/(vxx|vdb|vbo|vbz|vdu|vdn|vni|dateFormat)/'),
         ('desktop-console', r'oracle/sysman/(vto|vtx|vtt|vt|vtaGallery|vtaDbApp|vtaFramework|charts|vtcConsole|vdkt)/'),
         ('mgmt-services', r'oracle/sysman/(vde|vdj|vdg|vdv|vdiBaseComps|vd|vds|vdm|vxa|vxn|vdrRegistry|vda|vdd|vdp|vdiPOS|vdf|vdc|vnn|vxs|vdkb)/')]
MAIN = 'src/main/java/'
PIECE = re.compile(r'\.[0-9]+\.java$')


def part_of(rel):
    for name, rx in PARTS:
        if re.match(rx, rel):
            return name
    return None


def sources(root):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java') and not PIECE.search(f)]
    return sorted(out)


def classpath():
    cp = 'target/cp.txt'
    if not os.path.exists(cp):
        for off in (['-o'], []):
            if subprocess.run(['mvn', '-q'] + off + ['dependency:build-classpath', '-Dmdep.outputFile=' + cp],
                              capture_output=True).returncode == 0:
                break
    return open(cp).read().strip()


def compile_round(files, cp, log):
    os.makedirs('target/compile-set', exist_ok=True)
    with open('target/compile-set/args.txt', 'w') as f:
        f.write('\n'.join(files) + '\n')
    r = subprocess.run(['javac', '-J-Xmx' + os.environ.get('COMPILE_SET_HEAP', '4g'), '-nowarn', '-Xmaxerrs', '1000000',
                        '-encoding', 'UTF-8', '-proc:none', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                        '-sourcepath', '', '-cp', cp, '-d', 'target/compile-set/classes',
                        '@target/compile-set/args.txt'], capture_output=True, text=True, errors='replace')
    open(log, 'w').write(r.stdout + r.stderr)
    return set(re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))


def main():
    args = [a for a in sys.argv[1:] if not a.startswith('--')]
    dry = '--dry' in sys.argv
    unknown = [a for a in args if a not in dict(PARTS)]
    if unknown:
        sys.exit('unknown part: ' + ' '.join(unknown))
    cp = classpath()
    stubs = sources('stubs') if os.path.isdir('stubs') else []
    cur = sources(MAIN) + stubs
    first = True
    while True:
        bad = compile_round(cur, cp, 'target/compile-set/first.log' if first else 'target/compile-set/last.log')
        first = False
        if not bad:
            break
        cur = [f for f in cur if f not in bad]
    ins = set(cur)
    open('target/compile-set/set.txt', 'w').write('\n'.join(cur) + '\n')
    lost = [f for f in stubs if f not in ins]
    if lost:
        print('stubs that fail (fix them; stubs are listed by hand):', *lost, sep='\n  ')
    pk = collections.defaultdict(list)
    for f in sources(MAIN):
        pk[os.path.dirname(f)[len(MAIN):]].append(f[len(MAIN):])
    out = collections.defaultdict(list)
    total = collections.Counter()
    for p, fs in sorted(pk.items()):
        name = part_of(p + '/')
        total[name] += len(fs)
        got = [f for f in fs if MAIN + f in ins]
        if len(got) == len(fs):
            out[name].append(p + '/*.java')
        else:
            out[name] += sorted(got)
    for name, _ in PARTS:
        print(f'{name:18s} {sum(1 for f in ins if f.startswith(MAIN) and part_of(f[len(MAIN):]) == name):5d} of {total[name]:5d}')
    if dry:
        return
    pom = open('pom.xml').read()
    for name, _ in PARTS:
        if args and name not in args:
            continue
        body = ''.join(f'            <include>{x}</include>\n' for x in out[name])
        pom, n = re.subn(rf'(            <!-- part: {re.escape(name)} -->\n).*?(            <!-- end of part: {re.escape(name)} -->)',
                         lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
        if n != 1:
            sys.exit('no section for part ' + name + ' in pom.xml')
    open('pom.xml', 'w').write(pom)


main()
