-- Prosody (Debian package "prosody") configuration for the chat server of the stand-ins.
-- Loopback only. start.sh copies it into the run folder with @RUN@ (that folder, where everything is
-- written) and @HOST@ (the host of the backend setting, 127.0.0.1 by default) filled in.
local run = "@RUN@"
local host = "@HOST@"

run_as_root = true
daemonize = false
pidfile = run .. "/prosody.pid"
data_path = run .. "/data"
log = { { levels = { min = "info" }, to = "file", filename = run .. "/prosody.log" } }

interfaces = { "127.0.0.1" }
local_interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
admin_shell_socket = run .. "/prosody.sock"

modules_enabled = { "roster", "saslauth", "tls", "disco", "ping", "admin_shell" }
modules_disabled = { "s2s", "http", "register" }
allow_registration = false
authentication = "internal_hashed"
storage = "internal"
c2s_require_encryption = true

certificates = run .. "/data"
ssl = { certificate = run .. "/cert.pem", key = run .. "/key.pem" }

VirtualHost(host)

-- chat group rooms <group_id>@conference.<host>: made by the first member who joins, open at once
-- (the app joins without configuring them) and kept when empty
Component("conference." .. host) "muc"
    restrict_room_creation = false
    muc_room_locking = false
    muc_room_default_persistent = true
